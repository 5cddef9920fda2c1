package followers;

/** Navigation out of a followers list, handed to {@link FollowersPresenter}. */
public interface FollowersRouter {
}
