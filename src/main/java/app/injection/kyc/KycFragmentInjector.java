/*
 * Injects dependencies into a KycInformationFragment for KycFragmentBase.
 */
package app.injection.kyc;

public interface KycFragmentInjector {
    void injectFragment(KycInformationFragment kycInformationFragment);
}
