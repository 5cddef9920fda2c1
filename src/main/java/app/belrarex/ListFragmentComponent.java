package app.belrarex;

/**
 * Injection entry point for MainBelraRexFragment; BaseFragment's component is cast to this.
 */
public interface ListFragmentComponent {
       void injectListFragment(MainBelraRexFragment fragment);
 }
