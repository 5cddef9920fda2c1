/*
 * Injection entry point that fills the dependencies of a RalbeDorFragment.
 */
package app.ralbedor;

public interface RalbeDorFragmentComponent {
    void inject(RalbeDorFragment fragment);
}
