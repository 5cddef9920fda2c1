/*
 * Contract DresserMvpFragment casts its component to when injecting DresserFragment.
 */
package onboarding.dresser;

public interface ActivityInjector {
    void inject(DresserFragment dresserFragment);
}
