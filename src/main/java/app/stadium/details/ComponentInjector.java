/*
 * Declares the injection call that InjectedPresenterFragment makes on itself once attached.
 */
package app.stadium.details;

public interface ComponentInjector {
    void injectFragment(MainStadiumDetailsFragment fragment);
}
