/*
 * Declares one method taking a WallContentFragment, so an implementing component can fill that
 * fragment's injected members.
 */
package app.wallcontent;

import stadium.wallcontent.event.WallContentFragment;

/**
 * Component contract that injects the event wall content fragment (the goal, red card and VAR
 * card of the stadium).
 */
public interface WallContentFragmentInjector {
    void injectWallContentFragment(WallContentFragment wallContentFragment);
}
