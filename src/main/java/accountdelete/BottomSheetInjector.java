/*
 * Component-facing entry point used to inject the account deletion fragment.
 */
package accountdelete;

public interface BottomSheetInjector {
    void injectBottomSheet(AccountDeleteFragment accountDeleteFragment);
}
