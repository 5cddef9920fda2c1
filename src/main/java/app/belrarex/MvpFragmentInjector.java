/*
 * Injection entry point whose component, cast from InjectedMvpFragment, injects an
 * ItemRevealFragment.
 */
package app.belrarex;

public interface MvpFragmentInjector {
   void injectFragment(ItemRevealFragment fragment);
}
