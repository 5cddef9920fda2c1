/*
 * Injection entry point that BottomSheetFragmentBase casts its component to before filling a
 * LoginFragment.
 */
package app.login;

public interface BottomSheetInjector {
    void inject(LoginFragment fragment);
}
