package followers;

/** Maps loaded followers for display, handed to {@link FollowersPresenter}. */
public interface FollowersMapper {
}
