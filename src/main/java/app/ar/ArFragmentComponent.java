/*
 * Injection entry point that fills the dependencies of an ArFragment.
 */
package app.ar;

public interface ArFragmentComponent {
    void inject(ArFragment fragment);
}
