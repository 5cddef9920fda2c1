/*
 * Collects static helpers that map small integer codes for TLS providers and elliptic curves onto
 * indices, names and support flags, plus a few map-filling and string-appending helpers. The
 * provider lookup depends on providerToString for its error text. The callback and the constructor
 * do nothing with their inputs beyond a cast.
 */
package app.util;

import com.google.android.filament.utils.Float4;

import events.EventListener;
import listeners.ListenerRegistry;
import resources.ResourceEntry;
import tls.JdkSslSupport;
import tls.NativeSslSupport;

import java.util.HashMap;

public final class TlsEnums implements ListenerRegistry.Callback {
    /**
     * Code 1 gives the JDK support flag, and codes 2 and 3 give the native flag because case 1
     * falls through into case 2. Code 0 raises NullPointerException. Code 4 throws Error "Unknown
     * SslProvider: null", since providerToString(4) returns "null".
     */
    public static boolean sslProviderOf ( int index ) {
        if ( index == 0 ) {
            throw null ;
        }
        switch ( index - 1 ) {

            case 0:
                return ( JdkSslSupport.supported ) ;

            case 1:
                ;

            case 2:
                return ( NativeSslSupport.supported ) ;

            default:
                throw new Error ( "Unknown SslProvider: " +
                        TlsEnums.providerToString ( index ) ) ;

        }
    }

    public static float scaleWAdd ( Float4 float4Value , float mul , float add ) {
        // Returns w * mul + add; for w = 0.5, mul = 4 and add = 1 the result is 3.
        return (float) ( ( float4Value.getW () * mul ) + add ) ;
    }

    /**
     * Each key takes the value parameter listed before it, so key1 gets value and key4 gets
     * value3. A repeated key keeps the later value.
     */
    public static void putProviderEntries ( int value , HashMap m , String key1 , int value1 , String
            key2 , int value2 , String key3 , int value3 , String key4 ) {
        m.put ( key1 , value ) ;
        m.put ( key2 , value1 ) ;
        m.put ( key3 , value2 ) ;
        m.put ( key4 , value3 ) ;
    }

    public static void putEntry ( String prefixValue , int i , HashMap m , String resName ) {
        m.put ( resName , ( new ResourceEntry ( prefixValue , i ) ) ) ;
    }

    public static void appendAll ( StringBuilder stringBuilder , String name , String a , String b ) {
        stringBuilder.append ( name ) ;
        stringBuilder.append ( a ) ;
        stringBuilder.append ( b ) ;
    }

    @Override
    public void invoke ( Object o ) {
        ( ( EventListener ) o ) .getClass () ;
    }

    /**
     * Both arguments are ignored.
     */
    public TlsEnums ( EventListener.Source source , long value ) { }

    /**
     * Code 2 maps to index 2 and index 1 is never returned. Code 6 maps to -1, and any code
     * outside 1 to 6 raises NullPointerException.
     */
    public static int curveIndex ( int i ) {
        switch ( i ) {

            case 1:
                return ( 0 ) ;

            case 2:
                return ( 2 ) ;

            case 3:
                return ( 3 ) ;

            case 4:
                return ( 4 ) ;

            case 5:
                return ( 5 ) ;

            case 6:
                return ( -1 ) ;

        }
        throw null ;
    }
    /**
     * Uses the same mapping as providerToString, but an unknown code throws instead of returning
     * "null".
     */
    public static String providerName ( int i ) {
        switch ( i ) {

            case 1:
                return ( "JDK" ) ;

            case 2:
                return ( "OPENSSL" ) ;

            case 3:
                return ( "OPENSSL_REFCNT" ) ;

        }
        throw null ;
    }

    public static String providerToString ( int i ) {
        switch ( i ) {

            case 1:
                return ( "JDK" ) ;

            case 2:
                return ( "OPENSSL" ) ;

            case 3:
                return ( "OPENSSL_REFCNT" ) ;

        }
        return ( "null" ) ;
    }

    /**
     * Any code outside 1 to 6 returns the text "null".
     */
    public static String curveName ( int i ) {
        switch ( i ) {

            case 1:
                return ( "UNKNOWN_CURVE" ) ;

            case 2:
                return ( "NIST_P256" ) ;

            case 3:
                return ( "NIST_P384" ) ;

            case 4:
                return ( "NIST_P521" ) ;

            case 5:
                return ( "CURVE25519" ) ;

            case 6:
                return ( "UNRECOGNIZED" ) ;

        }
        return ( "null" ) ;
    }
}
