/*
 * Immutable holder that passes the followers list's collaborators around together. Fields are set
 * once in the constructor and never reassigned.
 */
package followers;

import android.content.Context;

/** Holds what a followers list needs: the context, its data source, mapper and router. */
public final class FollowersPresenter {
    public final Context context;
    public final FollowersDataSource dataSource;
    public final FollowersMapper mapper;
    public final FollowersRouter router;

    /**
     * Arguments are stored as given; nulls are not checked.
     */
    public FollowersPresenter(Context context, FollowersDataSource dataSource, FollowersMapper mapper, FollowersRouter router) {
        this.context = context;
        this.dataSource = dataSource;
        this.mapper = mapper;
        this.router = router;
    }
}
