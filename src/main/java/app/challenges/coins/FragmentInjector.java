/*
 * Declares the call a component uses to inject a CoinsFragment.
 */
package app.challenges.coins;

public interface FragmentInjector {

  public abstract void inject(CoinsFragment fragment);
}
