/*
 * Declares the account backend's calls. updateAccount alone takes the token beside the request and
 * a second callback for errors; the other three each take one request type and one callback.
 */
package app.keyset;

import androidx.appcompat.widget.n_2;
import androidx.compose.ui.platform.w0_2;

import app.requests.DropPopularBinding;
import app.ui.binding.RequestCallback;

/**
 * The account backend an {@link ApiClient} sends its requests to; each call answers through the
 * callback given with it. L1, O1 and b2 keep the names the shrinker left.
 */
public interface AuthBackend {
    /** Updates the account; the user goes to callback, an error message to errors. */
    void updateAccount(AuthRequest request, IdentifiedRequest token, StatusCallback callback, BlockCipher errors);

    void L1(DropPopularBinding request, w0_2 callback);

    void O1(AccountInfoRequest request, RequestCallback callback);

    void b2(PhoneSignInRequest request, n_2 callback);
}
