/*
 * Collects small static helpers and implementations of several callback interfaces, each unrelated
 * to the others. The one with real logic is the JSON parser: it reads an object holding a filename
 * and Base64 contents into a FileEntry and reports every required field that is missing. Other
 * members map small integer codes to indices or names, pick a device type from system features,
 * and cast or forward objects handed to the callbacks.
 */
package app.util;

import android.content.Context;
import android.os.Parcel;
import android.util.Base64;
import android.util.JsonReader;

import com.google.android.filament.utils.Float3;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.belrarex.MainBelraRexFragment;
import events.EventListener;
import functions.Mapper;
import interceptors.Interceptor;
import interceptors.InterceptorFactory;
import listeners.ListenerRegistry;
import listeners.PlayerProfilePresenter;
import ops.Operation;
import payload.FileEntry;
import platform.PlatformInfo;
import player.Player;
import reports.ReportJson;
import serialization.AdapterFactory;
import shop.synenia.SettingsHelper;
import standard.StandardInterceptor;
import values.ValueHolder;

public final class Helpers implements Mapper, TabLayoutMediator.TabConfigurationStrategy, ListenerRegistry.Callback, ListenerRegistry.CompletionCallback, PlatformInfo.Extractor, ReportJson.JsonObjectParser, InterceptorFactory {
    /**
     * Returns z * mul + add; for z = 2, mul = 3 and add = 1 the result is 7.
     */
    public static float scaleZAdd ( Float3 float3Value , float mul , float add ) {
        return (float) ( ( float3Value.getZ () * mul ) + add ) ;
    }

    /**
     * Returns the builder rather than a String so the caller can keep appending.
     */
    public static StringBuilder concatStrings ( String aStr , String bStr ) {
        return ( new StringBuilder ()
                .append ( aStr )
                .append ( bStr ) ) ;
    }

    public static Operation chainOperations ( Operation o1 , Operation o2 , Operation o3 ) {
        // Runs o1 first, then o2, then o3, in that order.
        return o1.start () .then ( o2 ) .then ( o3 ) ;
    }

    public static void writeNullableInt ( Parcel parcel , int intValue1 , Integer intWrapper2 ) {
        parcel.writeInt ( intValue1 ) ;
        // The Integer is unboxed here, so a null second value throws NullPointerException after
        // the first int has been written.
        parcel.writeInt ( intWrapper2 ) ;
    }

    @Override
    public Object apply ( Object o ) {
        // Throws ClassCastException if the argument is not a ValueHolder.
        return ( ( ValueHolder ) o ) .getValue () ;
    }

    @Override
    public Interceptor [] createInterceptors () {
        // Builds a new array on each call, holding one StandardInterceptor created with 0.
        return ( new Interceptor [ ]{ new StandardInterceptor ( 0 ) } ) ;
    }

    @Override
    public Object parse ( JsonReader input ) {
        try {
            AdapterFactory reflectiveTypeAdapterFactory = ReportJson.adapterFactory ;
            String filename = null ;
            input.beginObject () ;
            byte [ ] contents = null ;
            // Unknown keys are skipped. If a key appears more than once, its last value wins.
            while ( input.hasNext () ) {
                String nextName = input.nextName () ;
                String str2 = nextName ;
                nextName.getClass () ;
                if ( ! str2.equals ( "filename" ) ) {
                    if ( ! str2.equals ( "contents" ) ) {
                        input.skipValue () ;
                    } else {
                        // Decodes with flag 2 (Base64.NO_WRAP).
                        byte [ ] base64Decode = Base64.decode ( input.nextString () , 2 ) ;
                        contents = base64Decode ;
                        if ( base64Decode == null ) {
                            throw new NullPointerException ( "Null contents" ) ;
                        }
                    }
                } else {
                    filename = input.nextString () ;
                    if ( filename == null ) {
                        throw new NullPointerException ( "Null filename" ) ;
                    }
                }
            }
            input.endObject () ;
            String str ;
            // Builds a list of missing fields, each with a leading space. With both fields absent
            // the exception below reads "Missing required properties: filename contents".
            if ( filename == null ) {
                str = " filename" ;
            } else {
                str = "" ;
            }
            if ( contents == null ) {
                str = SettingsHelper.concat ( str , " contents" ) ;
            }
            if ( str.isEmpty () ) {
                return ( new FileEntry ( filename , contents ) ) ;
            }
            throw new IllegalStateException ( SettingsHelper.concat ( "Missing required properties:" , str ) ) ;
        } catch ( Throwable thrown ) {
            // Reader errors such as IOException, and the exceptions above, leave this method
            // unchecked.
            throw sneakyThrow ( thrown ) ;
        }
    }

    @Override
    public String getDeviceType ( Context param1Context ) {
        // Features are tested in the order tv, watch, auto, embedded and the first match wins. A
        // device with none of them gives the empty string.
        return ( ( param1Context.getPackageManager () .hasSystemFeature ( "android.hardware.type.television" ) ) ? "tv" : ( ( param1Context
                .getPackageManager () .hasSystemFeature ( "android.hardware.type.watch" ) ) ? "watch" : ( ( param1Context
                .getPackageManager () .hasSystemFeature ( "android.hardware.type.automotive" ) ) ? "auto" : ( ( param1Context
                .getPackageManager () .hasSystemFeature ( "android.hardware.type.embedded" ) ) ? "embedded" : "" ) ) ) ) ;
    }

    /**
     * Maps codes 1 to 4 onto indices 0 to 3 and code 5 onto -1. Any other code reaches throw null,
     * which raises NullPointerException.
     */
    public static int toIndex ( int i ) {
        switch ( i ) {

            case 1:
                return ( 0 ) ;
            case 2:
                return ( 1 ) ;

            case 3:
                return ( 2 ) ;

            case 4:
                return ( 3 ) ;

            case 5:
                return ( -1 ) ;

        }
        throw null ;
    }

    /**
     * Maps codes 1 to 5 onto format names. Any other code returns the literal text "null" instead
     * of throwing.
     */
    public static String formatName ( int i ) {
        switch ( i ) {

            case 1:
                return ( "UNKNOWN_FORMAT" ) ;

            case 2:
                return ( "UNCOMPRESSED" ) ;

            case 3:
                return ( "COMPRESSED" ) ;

            case 4:
                return ( "DO_NOT_USE_CRUNCHY_UNCOMPRESSED" ) ;

            case 5:
                return ( "UNRECOGNIZED" ) ;

        }
        return ( "null" ) ;
    }

    @Override
    public void process ( Object fragmentBackIntent , PlayerProfilePresenter playerProfilePresenter ) {
        // Throws ClassCastException if the object is not an EventListener.
        EventListener thirdTabFragment = ( EventListener ) fragmentBackIntent ;
    }

    @Override
    public void onConfigureTab ( TabLayout.Tab tab , int index ) {
        int initialFlag = MainBelraRexFragment.INITIAL_FLAG ;
    }

    @Override
    public void invoke ( Object o ) {
        ( ( Player.Listener ) o ) .onChanged () ;
    }

    // Rethrows checked exceptions (such as IOException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow ( Throwable thrown ) throws T {
        throw ( T ) thrown ;
    }
}
