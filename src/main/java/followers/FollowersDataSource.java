package followers;

/** Source of a followers list, handed to {@link FollowersPresenter}. */
public interface FollowersDataSource {
}
