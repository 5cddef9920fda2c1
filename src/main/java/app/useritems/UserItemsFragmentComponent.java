/*
 * Injection entry point that fills in the dependencies of a UserItemsFragment.
 */
package app.useritems;

public interface UserItemsFragmentComponent {

    void inject(UserItemsFragment fragment);

}
