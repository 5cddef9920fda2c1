/*
 * Declares the injection call that the TopFiveFragment's component is cast to on attach.
 */
package app.stadium.topfive;

public interface DialogFragmentInjector {
    void injectDialogFragment(TopFiveFragment topFiveFragment);
}
