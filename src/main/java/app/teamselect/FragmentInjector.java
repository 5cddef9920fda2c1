/*
 * Declares the injection call that the TeamSelectFragment's component is cast to on attach.
 */
package app.teamselect;

public interface FragmentInjector {
    void injectFragment(TeamSelectFragment teamSelectFragment);
}
