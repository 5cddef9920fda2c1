/*
 * Dispatches incoming Binder transactions for an auth service interface, one numeric code per
 * operation. Each recognized code unmarshals a Parcelable request and then the caller's callback
 * binder, which is turned into an AuthCallbacks: the local object when the binder lives in this
 * process, otherwise an AuthCallbacksProxy. Some codes hand the request and callback straight to a
 * FirebaseAuthImpl method. The rest validate fields here and send work through the subclass's
 * ApiClient, either keyed through attach or directly to its service object. Codes 122, 130 and 133
 * also consult a shared RequestTracker so that repeated requests for the same key can join one
 * pending request.
 */
package app.keyset;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.support.v4.media.b_2;
import androidx.appcompat.widget.n_2;
import app.layout.QuestionLabelBinding;
import app.paging.PagingRequest;
import app.ui.binding.AvatarCellBinding;
import app.ui.binding.CellStatsBinding;
import app.ui.binding.CmacAuth;
import app.ui.binding.CoinBalanceBinding;
import app.ui.binding.SettingsRequest;
import app.ui.binding.UserItemBinding;
import app.ui.binding.ValueCollector;
import app.util2.CmacBlocks;
import cell.CellBottomBinding;
import fetch.FetchCallback;
import popular.DropPopularBinding;
import click.ClickListener;
import load.LoadListener;
import auth.ActionCodeSettings;
import auth.PhoneCredential;
import auth.UserInfo;
import velocity.WardrobeItemHolder;
import ranking.RankingUserBinding;
import listeners.ListenerHolder;

/**
 * Although abstract, every handled code casts this to FirebaseAuthImpl, so a concrete instance
 * that is not a FirebaseAuthImpl throws ClassCastException on its first recognized transaction.
 * The subclass's client and tracker fields are read on every call, so they must be set before
 * transactions arrive; a null client makes the getClass calls below throw NullPointerException.
 */
public abstract class FirebaseAuthServiceStub extends WardrobeUiItem implements AuthService {
    public FirebaseAuthServiceStub() {
        // Hands the service interface descriptor to WardrobeUiItem; the string used in onTransact
        // to look up the caller's callback interface is a different descriptor.
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Returns true once a known code has been dispatched and its reply header written, and false
     * for any other code so the caller sees the transaction as unhandled. Any exception from a
     * check or a handler leaves the method before the reply header is written.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Each call reads its request and the callback binder, then dispatches it.
        AuthCallbacks proxy = null;
        // Handled codes are 101 to 135 except 110, 118 and 125; those three fall to default like
        // any unlisted value. Each case runs once per call, so the shared proxy variable starts as
        // null for whichever case is taken.
        switch (code) {
            // Delegates without checks of its own; any validation of the request or a null
            // callback is left to createUser. Codes 103, 108, 111, 112, 123, 124 and 129 follow
            // the same delegate-only shape.
            case 101:
                // The request is read before the callback binder, so the read order must match the
                // order in which the calling side wrote the parcel; swapping the two reads would
                // misparse every transaction.
                CreateRequest createReq = ParcelHelper.readParcelable(data, CreateRequest.CREATOR);
                // readStrongBinder yields null when the caller sent no callback; proxy then stays
                // null and is passed on as such.
                IBinder binder1 = data.readStrongBinder();
                if (binder1 != null) {
                    // queryLocalInterface returns the in-process implementation only when the
                    // binder was created locally for this descriptor; for a remote binder it
                    // returns null and the instanceof test below fails.
                    IInterface iface1 = binder1.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    // A local AuthCallbacks is used directly, avoiding a proxy round trip;
                    // otherwise the raw binder is wrapped so calls on it are sent across
                    // processes. Every case repeats this exact conversion.
                    if (iface1 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface1;
                    else proxy = new AuthCallbacksProxy(binder1);
                }
                ((FirebaseAuthImpl) this).createUser(createReq, proxy);
                break;

            case 102:
                UpdateProfileRequest updateProfileReq = ParcelHelper.readParcelable(data, UpdateProfileRequest.CREATOR);
                IBinder binder2 = data.readStrongBinder();
                if (binder2 != null) {
                    IInterface iface2 = binder2.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface2 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface2;
                    else proxy = new AuthCallbacksProxy(binder2);
                }
                // From here this case validates and dispatches itself instead of delegating; the
                // same client lookup, checks, ErrorCallback and service call pattern recurs in
                // most remaining cases.
                FirebaseAuthImpl self = (FirebaseAuthImpl) this;
                ApiClient cl1 = self.client;
                // Checks run in order, so a null request fails on its own check before its fields
                // are read, and the callback is checked last, after the request fields.
                CmacBlocks.checkNotNullRef(updateProfileReq);
                CmacBlocks.checkNotEmpty(updateProfileReq.first);
                CmacBlocks.checkNotNullRef(proxy);
                // Only first is required to be non-empty; second is passed into n_2 unchecked and
                // may be null or empty.
                n_2 params1 = new n_2(updateProfileReq.first, updateProfileReq.second);
                // ErrorCallback pairs the caller's callback with FirebaseAuthImpl.sourceName;
                // every case that does its own dispatch builds one and gives it, not the raw
                // proxy, to the handler it creates.
                ErrorCallback ec1 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                // The client's service field is cast to b_2 on each use; if it holds another type
                // the cast throws ClassCastException before any request is sent.
                b_2 svc1 = (b_2) cl1.service;
                // The trailing integer selects the SignInHandler variant; this case uses 2, and
                // the value must be kept in step with what SignInHandler accepts.
                SignInHandler cb1 = new SignInHandler(cl1, ec1, 2);
                svc1.Z1(params1, cb1);
                break;

            case 103:
                SignInRequest loginReq = ParcelHelper.readParcelable(data, SignInRequest.CREATOR);
                IBinder binder3 = data.readStrongBinder();
                if (binder3 != null) {
                    IInterface iface3 = binder3.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface3 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface3;
                    else proxy = new AuthCallbacksProxy(binder3);
                }
                ((FirebaseAuthImpl) this).signIn(loginReq, proxy);
                break;

            case 104:
                VerifyRequest verifyReq = ParcelHelper.readParcelable(data, VerifyRequest.CREATOR);
                IBinder binder4 = data.readStrongBinder();
                if (binder4 != null) {
                    IInterface iface4 = binder4.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface4 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface4;
                    else proxy = new AuthCallbacksProxy(binder4);
                }
                // Both the token and the userInfo object are required here, and the callback must
                // be non-null before the request is attached.
                FirebaseAuthImpl self2 = (FirebaseAuthImpl) this;
                ApiClient cl2 = self2.client;
                CmacBlocks.checkNotNullRef(verifyReq);
                CmacBlocks.checkNotEmpty(verifyReq.token);
                CmacBlocks.checkNotNullRef(verifyReq.userInfo);
                CmacBlocks.checkNotNullRef(proxy);
                String token = verifyReq.token;
                UserInfo userInfo = verifyReq.userInfo;
                ErrorCallback ec2 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                // getClass is called only for its effect: on a null client it throws
                // NullPointerException immediately, before the client is used further.
                cl2.getClass();
                // These checks repeat the ones made on the request fields above, on the same
                // values; with those earlier checks passing they cannot fail.
                CmacBlocks.checkNotEmpty(token);
                CmacBlocks.checkNotNullRef(userInfo);
                // attach is keyed by the token, while the handler carries the client, the user
                // info and the error callback for when the keyed work runs.
                cl2.attach(token, new CoinBalanceBinding(cl2, userInfo, ec2));
                break;

            case 105:
                CredentialPair credPair = ParcelHelper.readParcelable(data, CredentialPair.CREATOR);
                IBinder binder5 = data.readStrongBinder();
                if (binder5 != null) {
                    IInterface iface5 = binder5.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface5 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface5;
                    else proxy = new AuthCallbacksProxy(binder5);
                }
                FirebaseAuthImpl self3 = (FirebaseAuthImpl) this;
                ApiClient cl3 = self3.client;
                CmacBlocks.checkNotNullRef(credPair);
                // Both strings of the pair must be non-empty; a request missing either fails here
                // before any ErrorCallback is built.
                CmacBlocks.checkNotEmpty(credPair.first);
                CmacBlocks.checkNotEmpty(credPair.second);
                CmacBlocks.checkNotNullRef(proxy);
                String apiKey = credPair.first;
                String idToken = credPair.second;
                ErrorCallback ec3 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl3.getClass();
                CmacBlocks.checkNotEmpty(apiKey);
                CmacBlocks.checkNotEmpty(idToken);
                // The first string is the attach key and the second travels inside
                // SettingsRequest, whose trailing 7 selects its variant.
                cl3.attach(apiKey, new SettingsRequest(cl3, idToken, ec3, 7));
                break;

            case 106:
                ResetRequest resetReq = ParcelHelper.readParcelable(data, ResetRequest.CREATOR);
                IBinder binder6 = data.readStrongBinder();
                if (binder6 != null) {
                    IInterface iface6 = binder6.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface6 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface6;
                    else proxy = new AuthCallbacksProxy(binder6);
                }
                FirebaseAuthImpl self4 = (FirebaseAuthImpl) this;
                ApiClient cl4 = self4.client;
                // Same attach pattern as code 105: first is the key, second goes into CmacAuth,
                // and both must be non-empty.
                CmacBlocks.checkNotNullRef(resetReq);
                CmacBlocks.checkNotEmpty(resetReq.first);
                CmacBlocks.checkNotEmpty(resetReq.second);
                CmacBlocks.checkNotNullRef(proxy);
                String reqKey = resetReq.first;
                String reqCmac = resetReq.second;
                ErrorCallback ec4 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl4.getClass();
                CmacBlocks.checkNotEmpty(reqKey);
                CmacBlocks.checkNotEmpty(reqCmac);
                cl4.attach(reqKey, new CmacAuth(cl4, reqCmac, ec4));
                break;

            case 107:
                LinkRequest linkReq = ParcelHelper.readParcelable(data, LinkRequest.CREATOR);
                IBinder binder7 = data.readStrongBinder();
                if (binder7 != null) {
                    IInterface iface7 = binder7.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface7 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface7;
                    else proxy = new AuthCallbacksProxy(binder7);
                }
                FirebaseAuthImpl self5 = (FirebaseAuthImpl) this;
                ApiClient cl5 = self5.client;
                // The third field is read into RequestData without any check, so it may be null or
                // empty; only first and second are required.
                CmacBlocks.checkNotNullRef(linkReq);
                CmacBlocks.checkNotEmpty(linkReq.first);
                CmacBlocks.checkNotEmpty(linkReq.second);
                CmacBlocks.checkNotNullRef(proxy);
                String linkKey = linkReq.first;
                String linkUid = linkReq.second;
                String linkCmac = linkReq.third;
                ErrorCallback ec5 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl5.getClass();
                CmacBlocks.checkNotEmpty(linkKey);
                CmacBlocks.checkNotEmpty(linkUid);
                RequestData reqData5 = new RequestData(linkKey, linkUid, linkCmac);
                b_2 svc5 = (b_2) cl5.service;
                // TaskHandler mode 0 goes with the three-field RequestData sent to U1; code 116
                // reaches the same U1 call with mode 1 and a single-field RequestData.
                TaskHandler cb5 = new TaskHandler(cl5, ec5, 0);
                svc5.U1(reqData5, cb5);
                break;

            case 108:
                StringTriple tripleReq = ParcelHelper.readParcelable(data, StringTriple.CREATOR);
                IBinder binder8 = data.readStrongBinder();
                if (binder8 != null) {
                    IInterface iface8 = binder8.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface8 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface8;
                    else proxy = new AuthCallbacksProxy(binder8);
                }
                ((FirebaseAuthImpl) this).verifyEmail(tripleReq, proxy);
                break;

            case 109:
                StringPair pairReq = ParcelHelper.readParcelable(data, StringPair.CREATOR);
                IBinder binder9 = data.readStrongBinder();
                if (binder9 != null) {
                    IInterface iface9 = binder9.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface9 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface9;
                    else proxy = new AuthCallbacksProxy(binder9);
                }
                FirebaseAuthImpl self6 = (FirebaseAuthImpl) this;
                ApiClient cl6 = self6.client;
                // Unlike most cases, the callback is never checked for null here, so a missing
                // callback binder still yields an ErrorCallback wrapping null; second is also
                // unchecked.
                CmacBlocks.checkNotNullRef(pairReq);
                CmacBlocks.checkNotEmpty(pairReq.first);
                String pairKey = pairReq.first;
                String pairUid = pairReq.second;
                ErrorCallback ec6 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl6.getClass();
                CmacBlocks.checkNotEmpty(pairKey);
                RequestData reqData6 = new RequestData(pairKey, pairUid);
                b_2 svc6 = (b_2) cl6.service;
                // RankingUserBinding receives only the error callback, not the client, unlike the
                // handlers built in cases that use attach.
                RankingUserBinding cb6 = new RankingUserBinding(ec6);
                svc6.I1(reqData6, cb6);
                break;

            case 111:
                DeleteRequest deleteReq = ParcelHelper.readParcelable(data, DeleteRequest.CREATOR);
                IBinder binder11 = data.readStrongBinder();
                if (binder11 != null) {
                    IInterface iface11 = binder11.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface11 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface11;
                    else proxy = new AuthCallbacksProxy(binder11);
                }
                ((FirebaseAuthImpl) this).deleteAccount(deleteReq, proxy);
                break;

            case 112:
                ReauthRequest reauthReq = ParcelHelper.readParcelable(data, ReauthRequest.CREATOR);
                IBinder binder12 = data.readStrongBinder();
                if (binder12 != null) {
                    IInterface iface12 = binder12.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface12 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface12;
                    else proxy = new AuthCallbacksProxy(binder12);
                }
                ((FirebaseAuthImpl) this).reauthenticate(reauthReq, proxy);
                break;

            case 113:
                ConfirmRequest confirmReq = ParcelHelper.readParcelable(data, ConfirmRequest.CREATOR);
                IBinder binder13 = data.readStrongBinder();
                if (binder13 != null) {
                    IInterface iface13 = binder13.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface13 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface13;
                    else proxy = new AuthCallbacksProxy(binder13);
                }
                FirebaseAuthImpl self13 = (FirebaseAuthImpl) this;
                ApiClient cl13 = self13.client;
                // Codes 113 and 115 differ only in the request type read and in the SendHandler
                // mode, 0 here and 1 there; both attach keyed by a single non-empty token.
                CmacBlocks.checkNotNullRef(confirmReq);
                CmacBlocks.checkNotEmpty(confirmReq.idToken);
                CmacBlocks.checkNotNullRef(proxy);
                String confirmToken = confirmReq.idToken;
                ErrorCallback ec13 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl13.getClass();
                CmacBlocks.checkNotEmpty(confirmToken);
                cl13.attach(confirmToken, new SendHandler(cl13, ec13, 0));
                break;

            case 114:
                RelinkRequest relinkReq = ParcelHelper.readParcelable(data, RelinkRequest.CREATOR);
                IBinder binder14 = data.readStrongBinder();
                if (binder14 != null) {
                    IInterface iface14 = binder14.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface14 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface14;
                    else proxy = new AuthCallbacksProxy(binder14);
                }
                FirebaseAuthImpl self14 = (FirebaseAuthImpl) this;
                ApiClient cl14 = self14.client;
                // Both strings must be non-empty, but the order is reversed from codes 105 and
                // 106: second becomes the attach key and first travels inside
                // QuestionLabelBinding.
                CmacBlocks.checkNotNullRef(relinkReq);
                CmacBlocks.checkNotEmpty(relinkReq.first);
                CmacBlocks.checkNotEmpty(relinkReq.second);
                CmacBlocks.checkNotNullRef(proxy);
                String relinkKey = relinkReq.first;
                String relinkApiKey = relinkReq.second;
                ErrorCallback ec14 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl14.getClass();
                CmacBlocks.checkNotEmpty(relinkKey);
                CmacBlocks.checkNotEmpty(relinkApiKey);
                cl14.attach(relinkApiKey, new QuestionLabelBinding(cl14, relinkKey, ec14));
                break;

            case 115:
                ResendRequest resendReq = ParcelHelper.readParcelable(data, ResendRequest.CREATOR);
                IBinder binder15 = data.readStrongBinder();
                if (binder15 != null) {
                    IInterface iface15 = binder15.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface15 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface15;
                    else proxy = new AuthCallbacksProxy(binder15);
                }
                FirebaseAuthImpl self15 = (FirebaseAuthImpl) this;
                ApiClient cl15 = self15.client;
                CmacBlocks.checkNotNullRef(resendReq);
                CmacBlocks.checkNotEmpty(resendReq.token);
                CmacBlocks.checkNotNullRef(proxy);
                String resendToken = resendReq.token;
                ErrorCallback ec15 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl15.getClass();
                CmacBlocks.checkNotEmpty(resendToken);
                cl15.attach(resendToken, new SendHandler(cl15, ec15, 1));
                break;

            case 116:
                TokenRequest tokenReq = ParcelHelper.readParcelable(data, TokenRequest.CREATOR);
                IBinder binder16 = data.readStrongBinder();
                if (binder16 != null) {
                    IInterface iface16 = binder16.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface16 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface16;
                    else proxy = new AuthCallbacksProxy(binder16);
                }
                FirebaseAuthImpl self16 = (FirebaseAuthImpl) this;
                ApiClient cl16 = self16.client;
                // No emptiness check is made on the token, so a null or empty value reaches
                // RequestData and U1 unchanged.
                CmacBlocks.checkNotNullRef(tokenReq);
                CmacBlocks.checkNotNullRef(proxy);
                String tokenVal = tokenReq.token;
                ErrorCallback ec16 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl16.getClass();
                RequestData reqData16 = new RequestData(tokenVal);
                b_2 svc16 = (b_2) cl16.service;
                TaskHandler cb16 = new TaskHandler(cl16, ec16, 1);
                svc16.U1(reqData16, cb16);
                break;

            case 117:
                RevokeRequest revokeReq = ParcelHelper.readParcelable(data, RevokeRequest.CREATOR);
                IBinder binder17 = data.readStrongBinder();
                if (binder17 != null) {
                    IInterface iface17 = binder17.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface17 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface17;
                    else proxy = new AuthCallbacksProxy(binder17);
                }
                FirebaseAuthImpl self17 = (FirebaseAuthImpl) this;
                ApiClient cl17 = self17.client;
                // A single non-empty token is required; it keys the attach and ClickListener
                // carries only the client and the error callback.
                CmacBlocks.checkNotNullRef(revokeReq);
                CmacBlocks.checkNotEmpty(revokeReq.token);
                CmacBlocks.checkNotNullRef(proxy);
                String revokeToken = revokeReq.token;
                ErrorCallback ec17 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl17.getClass();
                CmacBlocks.checkNotEmpty(revokeToken);
                cl17.attach(revokeToken, new ClickListener(cl17, ec17));
                break;

            case 119:
                QueryRequest queryReq = ParcelHelper.readParcelable(data, QueryRequest.CREATOR);
                IBinder binder19 = data.readStrongBinder();
                if (binder19 != null) {
                    IInterface iface19 = binder19.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface19 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface19;
                    else proxy = new AuthCallbacksProxy(binder19);
                }
                FirebaseAuthImpl self19 = (FirebaseAuthImpl) this;
                ApiClient cl19 = self19.client;
                // Only first is required; second is passed as the third PagingRequest argument
                // unchecked.
                CmacBlocks.checkNotNullRef(queryReq);
                CmacBlocks.checkNotEmpty(queryReq.first);
                CmacBlocks.checkNotNullRef(proxy);
                String queryUrl = queryReq.first;
                String queryCont = queryReq.second;
                ErrorCallback ec19 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl19.getClass();
                CmacBlocks.checkNotEmpty(queryUrl);
                // The middle PagingRequest argument is always null on this path; code 121 sends
                // the same Q1 request with that slot filled.
                PagingRequest req19 = new PagingRequest(queryUrl, null, queryCont);
                b_2 svc19 = (b_2) cl19.service;
                WardrobeItemHolder cb19 = new WardrobeItemHolder(ec19, 0);
                svc19.Q1(req19, cb19);
                break;

            case 120:
                LoginRequest loginReq2 = ParcelHelper.readParcelable(data, LoginRequest.CREATOR);
                IBinder binder20 = data.readStrongBinder();
                if (binder20 != null) {
                    IInterface iface20 = binder20.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface20 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface20;
                    else proxy = new AuthCallbacksProxy(binder20);
                }
                FirebaseAuthImpl self20 = (FirebaseAuthImpl) this;
                ApiClient cl20 = self20.client;
                // The second string is copied into the AuthRequest without any check, so it may be
                // null or empty; only the first must be non-empty.
                CmacBlocks.checkNotNullRef(loginReq2);
                CmacBlocks.checkNotEmpty(loginReq2.first);
                CmacBlocks.checkNotNullRef(proxy);
                String loginKey = loginReq2.first;
                String loginCert = loginReq2.second;
                ErrorCallback ec20 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl20.getClass();
                CmacBlocks.checkNotEmpty(loginKey);
                AuthRequest authReq20 = new AuthRequest();
                // Repeats the check on the same value as the line above, so it cannot fail once
                // that one passes.
                CmacBlocks.checkNotEmpty(loginKey);
                authReq20.uid = loginKey;
                authReq20.idToken = loginCert;
                b_2 svc20 = (b_2) cl20.service;
                ValueCollector cb20 = new ValueCollector(ec20);
                svc20.S1(authReq20, cb20);
                break;

            case 121:
                ProfileRequest profileReq = ParcelHelper.readParcelable(data, ProfileRequest.CREATOR);
                IBinder binder21 = data.readStrongBinder();
                if (binder21 != null) {
                    IInterface iface21 = binder21.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface21 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface21;
                    else proxy = new AuthCallbacksProxy(binder21);
                }
                FirebaseAuthImpl self21 = (FirebaseAuthImpl) this;
                ApiClient cl21 = self21.client;
                // Both first and second must be non-empty here, filling the first two
                // PagingRequest slots; third is unchecked.
                CmacBlocks.checkNotNullRef(profileReq);
                CmacBlocks.checkNotEmpty(profileReq.first);
                CmacBlocks.checkNotEmpty(profileReq.second);
                CmacBlocks.checkNotNullRef(proxy);
                String profileKey = profileReq.first;
                String profileCert = profileReq.second;
                String profileCont = profileReq.third;
                ErrorCallback ec21 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl21.getClass();
                CmacBlocks.checkNotEmpty(profileKey);
                CmacBlocks.checkNotEmpty(profileCert);
                PagingRequest req21 = new PagingRequest(profileKey, profileCert, profileCont);
                b_2 svc21 = (b_2) cl21.service;
                ListenerHolder cb21 = new ListenerHolder(ec21);
                svc21.Q1(req21, cb21);
                break;

            case 122:
                ActionRequest actionReq = ParcelHelper.readParcelable(data, ActionRequest.CREATOR);
                IBinder binder22 = data.readStrongBinder();
                if (binder22 != null) {
                    IInterface iface22 = binder22.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface22 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface22;
                    else proxy = new AuthCallbacksProxy(binder22);
                }
                FirebaseAuthImpl self22 = (FirebaseAuthImpl) this;
                // Codes 122, 130 and 133 share this tracker pattern, differing only in request
                // fields and the service call. The callback is checked first, then the settings
                // object, since its key drives the lookup below.
                CmacBlocks.checkNotNullRef(proxy);
                CmacBlocks.checkNotNullRef(actionReq);
                ActionSettings settings22 = actionReq.settings;
                CmacBlocks.checkNotNullRef(settings22);
                String actionKey = settings22.key;
                ErrorCallback ec22 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                // A non-null pending entry means an earlier call with this key has been tracked
                // and not yet cleared. Example: a first call with key k finds nothing and sends a
                // request; a second call with k either joins it or replaces it, depending on
                // forceNew.
                boolean has22 = self22.tracker.pending.get(actionKey) != null;
                if (has22) {
                    boolean onlyCached = settings22.forceNew;
                    // With forceNew false the new error callback is attached to the existing entry
                    // and the break skips sending a second request; the reply header is still
                    // written after the switch.
                    if (!onlyCached) {
                        self22.tracker.attachCallback(ec22, actionKey);
                        break;
                    }
                    // With forceNew true the existing entry is cancelled and execution falls
                    // through to send a fresh request under the same key.
                    self22.tracker.cancel(actionKey);
                }
                long actionTimeout = settings22.timeout;
                boolean actionFlag = settings22.refreshFlag;
                // shouldRefresh decides from the timeout and flag whether to stamp the settings
                // with a TimeoutHolder built from the tracker's current time; otherwise
                // tokenHolder is left as it was.
                boolean needToken = FirebaseAuthImpl.shouldRefresh(actionTimeout, actionFlag);
                if (needToken) {
                    settings22.tokenHolder = new TimeoutHolder(self22.tracker.now(), 0);
                }
                // The tracker entry is recorded before the request is sent, with the same key,
                // callback, timeout and flag, so the pending lookup above is what a later call
                // with this key consults.
                self22.tracker.track(actionKey, ec22, actionTimeout, actionFlag);
                ApiClient cl22 = self22.client;
                RequestTracker tracker22 = self22.tracker;
                // TrackedCallback ties the result back to this tracker and key, and ResultHandler
                // mode 0 wraps it for R1; the error callback is therefore reached through the
                // tracker path, not directly.
                TrackedCallback tc22 = new TrackedCallback(tracker22, ec22, actionKey);
                cl22.getClass();
                // Checks the key only now, after it has already been used for the tracker lookup
                // and registration.
                CmacBlocks.checkNotEmpty(settings22.key);
                b_2 svc22 = (b_2) cl22.service;
                ResultHandler cb22 = new ResultHandler(tc22, 0);
                svc22.R1(settings22, cb22);
                break;

            case 123:
                ExchangeRequest exchangeReq = ParcelHelper.readParcelable(data, ExchangeRequest.CREATOR);
                IBinder binder23 = data.readStrongBinder();
                if (binder23 != null) {
                    IInterface iface23 = binder23.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface23 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface23;
                    else proxy = new AuthCallbacksProxy(binder23);
                }
                ((FirebaseAuthImpl) this).exchangeToken(exchangeReq, proxy);
                break;

            case 124:
                UnlinkRequest unlinkReq = ParcelHelper.readParcelable(data, UnlinkRequest.CREATOR);
                IBinder binder24 = data.readStrongBinder();
                if (binder24 != null) {
                    IInterface iface24 = binder24.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface24 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface24;
                    else proxy = new AuthCallbacksProxy(binder24);
                }
                ((FirebaseAuthImpl) this).unlinkProvider(unlinkReq, proxy);
                break;

            case 126:
                ProviderLinkRequest providerReq = ParcelHelper.readParcelable(data, ProviderLinkRequest.CREATOR);
                IBinder binder26 = data.readStrongBinder();
                if (binder26 != null) {
                    IInterface iface26 = binder26.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface26 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface26;
                    else proxy = new AuthCallbacksProxy(binder26);
                }
                FirebaseAuthImpl self26 = (FirebaseAuthImpl) this;
                ApiClient cl26 = self26.client;
                // Only the id must be non-empty; the action settings are optional.
                CmacBlocks.checkNotNullRef(providerReq);
                CmacBlocks.checkNotEmpty(providerReq.id);
                CmacBlocks.checkNotNullRef(proxy);
                String providerId = providerReq.id;
                ActionCodeSettings actionSettings26 = providerReq.action;
                ErrorCallback ec26 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl26.getClass();
                CmacBlocks.checkNotEmpty(providerId);
                // FormationBinding is built with 4 here, while code 128 passes the settings'
                // requestCode and code 135 uses the three-argument constructor.
                app.ui.binding.FormationBinding settingsBind26 = new app.ui.binding.FormationBinding(4);
                CmacBlocks.checkNotEmpty(providerId);
                settingsBind26.id = providerId;
                // A null action leaves the binding's settings field as FormationBinding set it,
                // instead of overwriting it with null.
                if (actionSettings26 != null) settingsBind26.settings = actionSettings26;
                b_2 svc26 = (b_2) cl26.service;
                ResultCallback cb26 = new ResultCallback(ec26, 1);
                svc26.P1(settingsBind26, cb26);
                break;

            case 127:
                SessionRequest sessionReq = ParcelHelper.readParcelable(data, SessionRequest.CREATOR);
                IBinder binder27 = data.readStrongBinder();
                if (binder27 != null) {
                    IInterface iface27 = binder27.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface27 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface27;
                    else proxy = new AuthCallbacksProxy(binder27);
                }
                FirebaseAuthImpl self27 = (FirebaseAuthImpl) this;
                ApiClient cl27 = self27.client;
                // The session id is read without an emptiness check and passed straight to T1 with
                // a BulkHandler.
                CmacBlocks.checkNotNullRef(sessionReq);
                CmacBlocks.checkNotNullRef(proxy);
                String sessionId = sessionReq.id;
                ErrorCallback ec27 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl27.getClass();
                b_2 svc27 = (b_2) cl27.service;
                BulkHandler cb27 = new BulkHandler(ec27);
                svc27.T1(sessionId, cb27);
                break;

            case 128:
                UpdateRequest updateReq = ParcelHelper.readParcelable(data, UpdateRequest.CREATOR);
                IBinder binder29 = data.readStrongBinder();
                if (binder29 != null) {
                    IInterface iface29 = binder29.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface29 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface29;
                    else proxy = new AuthCallbacksProxy(binder29);
                }
                FirebaseAuthImpl self29 = (FirebaseAuthImpl) this;
                ApiClient cl29 = self29.client;
                // Only id is checked; the action is dereferenced for requestCode, so a request
                // without one throws NullPointerException here.
                CmacBlocks.checkNotNullRef(updateReq);
                CmacBlocks.checkNotEmpty(updateReq.id);
                CmacBlocks.checkNotNullRef(proxy);
                String updateKey = updateReq.id;
                ActionCodeSettings updateSettings = updateReq.action;
                String updateVer = updateReq.second;
                ErrorCallback ec29 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl29.getClass();
                CmacBlocks.checkNotEmpty(updateKey);
                app.ui.binding.FormationBinding settingsBind29 = new app.ui.binding.FormationBinding(updateSettings.requestCode);
                CmacBlocks.checkNotEmpty(updateKey);
                settingsBind29.token = updateKey;
                settingsBind29.settings = updateSettings;
                // The second string is copied into extra unchecked and travels to P1 alongside the
                // token and settings.
                settingsBind29.extra = updateVer;
                b_2 svc29 = (b_2) cl29.service;
                FetchCallback cb29 = new FetchCallback(ec29, 0);
                svc29.P1(settingsBind29, cb29);
                break;

            case 129:
                RefreshRequest refreshReq = ParcelHelper.readParcelable(data, RefreshRequest.CREATOR);
                IBinder binder30 = data.readStrongBinder();
                if (binder30 != null) {
                    IInterface iface30 = binder30.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface30 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface30;
                    else proxy = new AuthCallbacksProxy(binder30);
                }
                ((FirebaseAuthImpl) this).refreshToken(refreshReq, proxy);
                break;

            case 130:
                OobRequest oobReq = ParcelHelper.readParcelable(data, OobRequest.CREATOR);
                IBinder binder31 = data.readStrongBinder();
                if (binder31 != null) {
                    IInterface iface31 = binder31.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface31 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface31;
                    else proxy = new AuthCallbacksProxy(binder31);
                }
                FirebaseAuthImpl self31 = (FirebaseAuthImpl) this;
                CmacBlocks.checkNotNullRef(oobReq);
                CmacBlocks.checkNotNullRef(proxy);
                String oobEmail = oobReq.email;
                ErrorCallback ec31 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                // Same join-or-replace tracker logic as code 122, keyed by the email, with
                // handleCodeInApp in the role of forceNew.
                boolean has31 = self31.tracker.pending.get(oobEmail) != null;
                if (has31) {
                    boolean onlyCached31 = oobReq.handleCodeInApp;
                    if (!onlyCached31) {
                        // The joining path uses the email as a tracker key without any emptiness
                        // check; only the path that sends a new request checks it.
                        self31.tracker.attachCallback(ec31, oobEmail);
                        break;
                    }
                    self31.tracker.cancel(oobEmail);
                }
                // expiration and androidInstallIfNotAvailable play the timeout and flag roles that
                // settings.timeout and refreshFlag play in code 122.
                long oobTimeout = oobReq.expiration;
                boolean oobFlag = oobReq.androidInstallIfNotAvailable;
                String oobToken = oobReq.first;
                String oobEmailVal = oobReq.email;
                String oobCont = oobReq.second;
                String oobVer = oobReq.androidMinimumVersion;
                String oobPkg = oobReq.androidPackageName;
                // The email field is read twice, into oobEmail and oobEmailVal, so both hold the
                // same value; the check covers it before the binding is built.
                CmacBlocks.checkNotEmpty(oobEmailVal);
                AvatarCellBinding settings31 = new AvatarCellBinding(oobToken, oobEmailVal, oobCont, oobVer, oobPkg);
                boolean needToken31 = FirebaseAuthImpl.shouldRefresh(oobTimeout, oobFlag);
                if (needToken31) {
                    settings31.tokenHolder = new TimeoutHolder(self31.tracker.now(), 0);
                }
                // ResultHandler mode 1 distinguishes this W1 path from the mode 0 used with R1 in
                // code 122.
                self31.tracker.track(oobEmail, ec31, oobTimeout, oobFlag);
                ApiClient cl31 = self31.client;
                RequestTracker tracker31 = self31.tracker;
                TrackedCallback tc31 = new TrackedCallback(tracker31, ec31, oobEmail);
                cl31.getClass();
                b_2 svc31 = (b_2) cl31.service;
                ResultHandler cb31 = new ResultHandler(tc31, 1);
                svc31.W1(settings31, cb31);
                break;

            case 131:
                PhoneRequest phoneReq = ParcelHelper.readParcelable(data, PhoneRequest.CREATOR);
                IBinder binder32 = data.readStrongBinder();
                if (binder32 != null) {
                    IInterface iface32 = binder32.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface32 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface32;
                    else proxy = new AuthCallbacksProxy(binder32);
                }
                FirebaseAuthImpl self32 = (FirebaseAuthImpl) this;
                ApiClient cl32 = self32.client;
                CmacBlocks.checkNotNullRef(phoneReq);
                CmacBlocks.checkNotNullRef(proxy);
                String phoneVer = phoneReq.first;
                String phoneCont = phoneReq.second;
                ErrorCallback ec32 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl32.getClass();
                // Both strings must be non-empty; the first keys the attach and the second travels
                // inside UserItemBinding.
                CmacBlocks.checkNotEmpty(phoneVer);
                CmacBlocks.checkNotEmpty(phoneCont);
                cl32.attach(phoneVer, new UserItemBinding(cl32, phoneCont, ec32));
                break;

            case 132:
                MultiFactorRequest mfReq = ParcelHelper.readParcelable(data, MultiFactorRequest.CREATOR);
                IBinder binder33 = data.readStrongBinder();
                if (binder33 != null) {
                    IInterface iface33 = binder33.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface33 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface33;
                    else proxy = new AuthCallbacksProxy(binder33);
                }
                FirebaseAuthImpl self33 = (FirebaseAuthImpl) this;
                ApiClient cl33 = self33.client;
                CmacBlocks.checkNotNullRef(mfReq);
                CmacBlocks.checkNotNullRef(proxy);
                String first33 = mfReq.id;
                PhoneCredential phoneCred33 = mfReq.phone;
                // The phone credential is dereferenced without a null check, so a request lacking
                // one throws NullPointerException before the number and code are checked.
                String phoneNum33 = phoneCred33.phoneNumber;
                String phoneCode33 = phoneCred33.code;
                String link33 = mfReq.link;
                CmacBlocks.checkNotEmpty(phoneCode33);
                CmacBlocks.checkNotEmpty(phoneNum33);
                DropPopularBinding dropPopular33 = new DropPopularBinding(first33, phoneNum33, phoneCode33, link33);
                // Reads id again for the attach key; it is the same value passed as the first
                // DropPopularBinding argument and is never checked for emptiness.
                String mfKey33 = mfReq.id;
                ErrorCallback ec33 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl33.getClass();
                cl33.attach(mfKey33, new CmacAuth(cl33, dropPopular33, ec33));
                break;

            case 133:
                EmailLinkRequest emailLinkReq = ParcelHelper.readParcelable(data, EmailLinkRequest.CREATOR);
                IBinder binder34 = data.readStrongBinder();
                if (binder34 != null) {
                    IInterface iface34 = binder34.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface34 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface34;
                    else proxy = new AuthCallbacksProxy(binder34);
                }
                FirebaseAuthImpl self34 = (FirebaseAuthImpl) this;
                CmacBlocks.checkNotNullRef(emailLinkReq);
                CmacBlocks.checkNotNullRef(proxy);
                // The tracker key is the settings' uid, and settings is dereferenced without a
                // null check, so a request without settings throws NullPointerException here.
                String emailKey34 = emailLinkReq.settings.uid;
                ErrorCallback ec34 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                boolean has34 = self34.tracker.pending.get(emailKey34) != null;
                if (has34) {
                    // handleCodeInApp decides between joining the pending request and cancelling
                    // it, as forceNew does in code 122.
                    boolean onlyCached34 = emailLinkReq.handleCodeInApp;
                    if (!onlyCached34) {
                        self34.tracker.attachCallback(ec34, emailKey34);
                        break;
                    }
                    self34.tracker.cancel(emailKey34);
                }
                long emailLinkTimeout = emailLinkReq.expiration;
                boolean emailLinkFlag = emailLinkReq.androidInstallIfNotAvailable;
                String emailLinkEmail = emailLinkReq.email;
                String emailLinkId = emailLinkReq.settings.factorId;
                String emailLinkUid = emailLinkReq.settings.uid;
                String emailLinkLink = emailLinkReq.link;
                String emailLinkMinVer = emailLinkReq.androidMinimumVersion;
                String emailLinkPkg = emailLinkReq.androidPackageName;
                // The uid is checked only on the path that sends a new request, after it was
                // already used as the tracker key.
                CmacBlocks.checkNotEmpty(emailLinkUid);
                CellStatsBinding settings34 = new CellStatsBinding(emailLinkEmail, emailLinkId, emailLinkUid, emailLinkLink, emailLinkMinVer, emailLinkPkg);
                boolean needToken34 = FirebaseAuthImpl.shouldRefresh(emailLinkTimeout, emailLinkFlag);
                if (needToken34) {
                    settings34.tokenHolder = new TimeoutHolder(self34.tracker.now(), 0);
                }
                self34.tracker.track(emailKey34, ec34, emailLinkTimeout, emailLinkFlag);
                ApiClient cl34 = self34.client;
                RequestTracker tracker34 = self34.tracker;
                TrackedCallback tc34 = new TrackedCallback(tracker34, ec34, emailKey34);
                cl34.getClass();
                b_2 svc34 = (b_2) cl34.service;
                // LoadListener mode 4 wraps the tracked callback for X1, the service call used
                // only by this code.
                LoadListener cb34 = new LoadListener(tc34, 4);
                svc34.X1(settings34, cb34);
                break;

            case 134:
                MfaEnrollRequest mfaEnrollReq = ParcelHelper.readParcelable(data, MfaEnrollRequest.CREATOR);
                IBinder binder35 = data.readStrongBinder();
                if (binder35 != null) {
                    IInterface iface35 = binder35.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface35 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface35;
                    else proxy = new AuthCallbacksProxy(binder35);
                }
                FirebaseAuthImpl self35 = (FirebaseAuthImpl) this;
                ApiClient cl35 = self35.client;
                CmacBlocks.checkNotNullRef(mfaEnrollReq);
                CmacBlocks.checkNotNullRef(proxy);
                String mfaId = mfaEnrollReq.id;
                PhoneCredential mfaPhone = mfaEnrollReq.phone;
                // Dereferences the phone credential without a null check; number and code must be
                // non-empty, while the id is passed into CellBottomBinding unchecked.
                String mfaNum = mfaPhone.phoneNumber;
                String mfaCode = mfaPhone.code;
                CmacBlocks.checkNotEmpty(mfaCode);
                CmacBlocks.checkNotEmpty(mfaNum);
                CellBottomBinding mfaBind = new CellBottomBinding(mfaId, mfaNum, mfaCode);
                ErrorCallback ec35 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                cl35.getClass();
                b_2 svc35 = (b_2) cl35.service;
                // r2 receives the client, the error callback and mode 5 and is given to M1 as its
                // handler.
                androidx.compose.ui.platform.r2 cb35 = new androidx.compose.ui.platform.r2(cl35, ec35, 5);
                svc35.M1(mfaBind, cb35);
                break;

            case 135:
                AccountRequest accountReq = ParcelHelper.readParcelable(data, AccountRequest.CREATOR);
                IBinder binder37 = data.readStrongBinder();
                if (binder37 != null) {
                    IInterface iface37 = binder37.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    if (iface37 instanceof AuthCallbacks) proxy = (AuthCallbacks) iface37;
                    else proxy = new AuthCallbacksProxy(binder37);
                }
                FirebaseAuthImpl self37 = (FirebaseAuthImpl) this;
                // Unlike most direct-dispatch cases the callback is never checked for null here,
                // so ErrorCallback may wrap null.
                CmacBlocks.checkNotNullRef(accountReq);
                ActionCodeSettings accountSettings = accountReq.action;
                String accountKey = accountReq.first;
                String accountCont = accountReq.second;
                CmacBlocks.checkNotEmpty(accountKey);
                CmacBlocks.checkNotEmpty(accountCont);
                CmacBlocks.checkNotNullRef(accountSettings);
                // This three-argument constructor takes settings, second and first, in that order,
                // which reverses the request's field order for the two strings.
                app.ui.binding.FormationBinding settingsBind37 = new app.ui.binding.FormationBinding(accountSettings, accountCont, accountKey);
                ApiClient cl37 = self37.client;
                ErrorCallback ec37 = new ErrorCallback(proxy, FirebaseAuthImpl.sourceName);
                b_2 svc37 = (b_2) cl37.service;
                ResultCallback cb37 = new ResultCallback(ec37, 1);
                // Codes 126 and 135 both finish with ResultCallback mode 1 on P1; code 128 uses P1
                // with FetchCallback mode 0 instead.
                svc37.P1(settingsBind37, cb37);
                break;

            default:
                // Unknown codes write nothing to the reply, leaving the caller to treat the
                // transaction as not handled.
                return false;
        }
        // Reached by every handled code, including the tracker join paths that break early. The
        // reply holds only this header; the handlers built above are given the callback, not the
        // reply.
        reply.writeNoException();
        return true;
    }
}
