/*
 * Entry point that SuperpowerFragmentBase casts its fragment component to in order to fill a
 * SelectSuperpowerFragment.
 */
package app.superpower2;

public interface SuperpowerFragmentInjector {
    void injectFragment(SelectSuperpowerFragment fragment);
}
