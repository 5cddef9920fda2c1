/*
 * Holds three untyped slots whose roles depend on which constructor filled them, and each
 * interface method reads those slots under one of these roles. As a provider, get() treats them as
 * a context module and two client providers, and picks one client from the app's manifest
 * metadata. encode() treats them as encoder maps plus a fallback encoder and writes one value to a
 * byte stream. onResponse() and onError() treat them as a phone sign-in request, a status callback
 * and an API client, and toJson() treats them as email, password and tenant strings. Calling a
 * method whose role does not match what the constructor stored fails at its first cast.
 */
package app.ui.binding;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.rensafen.tfc.components.customView.ElasticDragDismissFrameLayout;
import com.google.android.gms.common.api.Status;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.json.JSONObject;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.keyset.ApiClient;
import app.keyset.BlockCipher;
import app.keyset.IdentifiedRequest;
import app.keyset.PhoneSignInRequest;
import app.keyset.Request;
import app.keyset.Jsonable;
import app.keyset.StatusCallback;
import packs.ContextModule;
import packs.PackClient;
import app.util.StatusMapper;
import wire.StreamEncoderContext;

/**
 * Holder of three values whose meaning depends on the constructor used: a sign-in request body,
 * an encoder setup, a pair of layouts with a list, or the providers of a pack client.
 */
public final class AuthRequest implements BlockCipher, Jsonable, Provider {
   public final Object email;
   public final Object password;
   public final Object tenantId;

   /**
    * Sign-in body form: checkNotEmpty rejects an empty email or password. tenantId may be null,
    * and toJson() then leaves it out.
    */
   public AuthRequest(final String email, final String password, final String tenantId) {
      Preconditions.checkNotEmpty(email);
      this.email = email;
      Preconditions.checkNotEmpty(password);
      this.password = password;
      this.tenantId = tenantId;
   }

   /**
    * Generic form used for the encoder and provider roles. Nothing is checked here, so slot types
    * are only verified when a method casts them.
    */
   public AuthRequest(final Object first, final Object second, final Object third) {
      this.email = first;
      this.password = second;
      this.tenantId = third;
   }

   /**
    * Callback form: the request goes in email, the callback in password and the client in
    * tenantId, which is the layout that onResponse() and onError() read.
    */
   public AuthRequest(final ApiClient client, final PhoneSignInRequest request, final StatusCallback callback) {
      this.tenantId = client;
      this.email = request;
      this.password = callback;
   }

   /**
    * Layout form: no method of this class reads these slots as views, so they only carry the views
    * to whoever reads the public fields.
    */
   public AuthRequest(final ElasticDragDismissFrameLayout dismissLayout, final RecyclerView list, final SwipeRefreshLayout refreshLayout) {
      this.password = dismissLayout;
      this.tenantId = list;
      this.email = refreshLayout;
   }

   /**
    * Same slots as the form above, but the outer refresh layout goes in email and the inner
    * refresh layout goes in password.
    */
   public AuthRequest(final SwipeRefreshLayout refreshLayout, final RecyclerView list, final SwipeRefreshLayout innerRefreshLayout) {
      this.email = refreshLayout;
      this.tenantId = list;
      this.password = innerRefreshLayout;
   }

   @Override
   public final Object get() {
      // Both clients are wrapped lazily, so only the client chosen below is ever obtained from its
      // provider.
      Context context = ((ContextModule)this.email).getContext();
      Lazy defaultClient = DoubleCheck.lazy((Provider)this.password);
      Lazy localTestingClient = DoubleCheck.lazy((Provider)this.tenantId);
      String localTestingDir = null;

      ApplicationInfo info;
      try {
         // A package that cannot be found is handled like missing metadata: localTestingDir stays
         // null and the default client is chosen.
         info = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
      } catch (PackageManager.NameNotFoundException e) {
         info = null;
      }

      if (info != null) {
         Bundle metaData = info.metaData;
         if (metaData != null) {
            localTestingDir = metaData.getString("local_testing_dir");
         }
      }

      // The local testing client is used only when the manifest names a local testing directory.
      PackClient client;
      // Any non-null value selects the local testing client, even an empty string.
      if (localTestingDir == null) {
         client = (PackClient)defaultClient.get();
      } else {
         client = (PackClient)localTestingClient.get();
      }

      // If the chosen provider yields null, checkNotNull throws instead of returning null.
      Preconditions.checkNotNull(client);
      return client;
   }

   /**
    * Encoder form: email maps classes to encoders. A null value writes nothing; a class with no
    * exact entry throws EncodingException, because subclasses are not looked up.
    */
   public final void encode(final Object value, final ByteArrayOutputStream stream) throws IOException {
      // The stream context is built before the null check, so a null value still creates it but
      // writes nothing.
      Map encoders = (Map)this.email;
      Map valueEncoders = (Map)this.password;
      StreamEncoderContext context = new StreamEncoderContext(stream, encoders, valueEncoders, (ObjectEncoder)this.tenantId);
      if (value != null) {
         ObjectEncoder encoder = (ObjectEncoder)encoders.get(value.getClass());
         if (encoder != null) {
            encoder.encode(value, context);
         } else {
            StringBuilder message = new StringBuilder();
            message.append("No encoder for ");
            message.append(value.getClass());
            throw new EncodingException(message.toString());
         }
      }
   }

   @Override
   public final void onResponse(final Request response) {
      // The response must be an IdentifiedRequest. Its token is written onto the request object
      // passed to the constructor before that same object is sent, so the caller's instance is
      // changed.
      IdentifiedRequest identified = (IdentifiedRequest)response;
      PhoneSignInRequest request = (PhoneSignInRequest)this.email;
      request.idToken = identified.token;
      ((ApiClient)this.tenantId).service.b2(request, new androidx.appcompat.widget.n_2(this, this, 6));
   }

   @Override
   public final void onError(final String message) {
      // The error text is mapped to a Status and handed to the callback, and no request is sent.
      Status status = StatusMapper.toStatus(message);
      ((StatusCallback)this.password).onFailure(status);
   }

   @Override
   public final String toJson() {
      try {
         JSONObject json = new JSONObject();
         json.put("email", (String)this.email);
         json.put("password", (String)this.password);
         json.put("returnSecureToken", true);
         String tenant = (String)this.tenantId;
         if (tenant != null) {
            json.put("tenantId", tenant);
         }

         return json.toString();
      } catch (Throwable thrown) {
         // JSONObject.put declares a checked JSONException, which is passed on unchanged through
         // rethrow rather than being wrapped.
         throw rethrow(thrown);
      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
