/*
 * Cast target for the fragment component; injects an EldeLinFragment's dependencies.
 */
package app.braralor;

public interface FragmentInjector {

	void inject( EldeLinFragment fragment );
}
