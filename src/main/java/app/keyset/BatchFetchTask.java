/*
 * Starts a token fetch for a request as soon as the task is built, and keeps its Future, the
 * Context and the request. toSession separately turns SessionMetadata into an AuthUser. It builds
 * one UserInfoEntry for the session itself and one per account item, then adds the timestamps, the
 * new-user flag, the credential and the enrolled factors.
 */
package app.keyset;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class BatchFetchTask extends DeferredTask<RequestParams> {
    public final Context context;
    public final Future<ResponseWrapper<RequestParams>> future;
    public final RequestParams request;

    public BatchFetchTask(Context context, RequestParams requestParams) {
        this.context = context;
        this.request = requestParams;
        // The local future is null at this point, so the branch below runs and a TokenFetchTask
        // goes to the shared executor on every construction.
        Future<ResponseWrapper<RequestParams>> future = null;
        if (future == null) {
            TokenFetchTask fetchTask = new TokenFetchTask(context, requestParams);
            future = core.ExecutorProvider.executor().submit(fetchTask);
        }
        this.future = future;
    }

    public static user.AuthUser toSession(core.AppInstance appInstance, SessionMetadata sessionMetadata) {
        app.util2.CmacBlocks.checkNotNullRef(appInstance);
        app.util2.CmacBlocks.checkNotNullRef(sessionMetadata);
        // Entry 0 comes from the metadata itself, so with two account items the list ends with
        // three entries.
        ArrayList arrayList = new ArrayList();
        arrayList.add(new user.UserInfoEntry(sessionMetadata));
        List<ItemRef> list = sessionMetadata.accountInfo.items;
        // A null or empty item list adds nothing beyond the first entry.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                arrayList.add(new user.UserInfoEntry(list.get(i)));
            }
        }
        user.AuthUser authUser = new user.AuthUser(appInstance, arrayList);
        // The last sign-in time is passed before the creation time.
        authUser.metadata = new user.UserMetadata(sessionMetadata.lastSignInTimestamp, sessionMetadata.creationTimestamp);
        authUser.newUser = sessionMetadata.newUser;
        authUser.credential = sessionMetadata.credential;
        authUser.setEnrolledFactors(codec.Base64Codec.toEnrolledFactors(sessionMetadata.enrolledFactors));
        return authUser;
    }
}
