/*
 * Declares the single hook the component uses to inject an UpdateSocialFragment's members.
 */
package app.hilt.bottomsheet;

public interface BottomSheetInjector {
    void injectBottomSheet(UpdateSocialFragment updateSocialFragment);
}
