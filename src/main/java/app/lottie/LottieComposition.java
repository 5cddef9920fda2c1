/*
 * Holds one animation's frame range and rate, bounds, layers, precomps, images, fonts and
 * characters in public fields set from outside, plus a set of warnings. Duration and font lookup
 * are worked out from those fields on every call.
 */
package app.lottie;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class LottieComposition {

	public final rc.u_2 performanceTracker = new rc.u_2();
	public final HashSet< String > warnings = new HashSet<>();

	public int            compositionScale;
	public Rect           bounds;
	public float          startFrame;
	public float          endFrame;
	public float          frameRate;
	public boolean        hasDashPattern;
	public Map< String, List< zc.e_2 > >   precomps;
	public Map< String, rc.n_2 >           images;
	public Map< String, wc.c_2 >           characters;
	public List< wc.h_2 >                  fonts;
	public List< zc.e_2 >                  layers;
	public q.d_2< zc.e_2 >                 layerMap;
	public q.g< wc.d_2 >                   charactersByCode;

	public LottieComposition() {

		compositionScale = 0;
	}

	/**
	 * Each warning is passed to dd.c_2.b on every call, but the HashSet keeps only one copy of
	 * repeated text.
	 */
	public void addWarning( String warning ) {

		dd.c_2.b( warning );
		warnings.add( warning );
	}

	public float getDuration() {

		// Milliseconds from the frame span, e.g. frames 0 to 60 at 30 fps gives 60 / 30 * 1000 =
		// 2000; the long cast drops any fraction before the value is returned as float.
		return (long) ( ( endFrame - startFrame ) / frameRate * 1000 );
	}

	public wc.h_2 getFont( String name ) {

		int n = fonts.size();

		// Returns the first font whose name matches ignoring case, or null; "Serif\r" matches
		// "serif" through the trimmed comparison.
		for ( int i = 0; i < n; ++i ) {
			wc.h_2 font = fonts.get( i );

			boolean is_this_font;

			if ( font.a.equalsIgnoreCase( name ) ) {
				is_this_font = true;
			} else {
				is_this_font = false;
				// A stored name may end with a stray carriage return.
				if ( font.a.endsWith( "\r" ) ) {
					String font_name = font.a;
					is_this_font =
							font_name.substring( 0, font_name.length() - 1 ).equalsIgnoreCase( name );
				}
			}

			if ( is_this_font ) {
				return font;
			}
		}
		return null;
	}

	@Override
	public String toString() {

		final StringBuilder stringBuilder = new StringBuilder( "LottieComposition:\n" );

		for ( zc.e_2 mModel : layers ) {
			stringBuilder.append( mModel.a( "\t" ) );
		}
		return stringBuilder.toString();
	}
}
