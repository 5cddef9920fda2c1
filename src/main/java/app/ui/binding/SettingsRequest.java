/*
 * Combines several unrelated roles behind three untyped slots and a kind tag. The roles are a view
 * binding, a settings fetch that parses an HTTP response into JSON (kind 8), truncated AES-CMAC
 * (kind 5), callbacks for account update requests, and a bitmap transformer that dispatches on
 * drawable type. Each method casts first, second and third to what its own role's constructor
 * stored, so each method is only meaningful on an object built for that role. The static helpers
 * add crash-reporting request headers and build settings query parameters from AppInfo.
 */
package app.ui.binding;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.common.api.Status;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.util.Arrays;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import app.account.AccountInfo;
import app.bitmap.BitmapConverter;
import app.blocks.CmacBlocks;
import app.client.HttpClient;
import app.cmac.CmacSubkeys;
import app.gif.AnimatedDrawable;
import app.http.HttpResponse;
import app.installation.InstallationId;
import app.keyset.AccountRequest;
import app.keyset.ApiClient;
import app.keyset.AuthRequest;
import app.keyset.BlockCipher;
import app.keyset.CipherProvider;
import app.keyset.IdentifiedRequest;
import app.keyset.KeySizeValidator;
import app.keyset.Listener;
import app.keyset.Request;
import app.keyset.StatusCallback;
import app.logging.Logger;
import app.network.HttpRequest;
import app.options.Options;
import app.pool.BitmapPool;
import app.resource.Resource;
import app.settings.AppInfo;
import app.transcode.BitmapTransformer;
import app.util.BlockMath;
import app.util.StatusMapper;

public final class SettingsRequest
  implements BitmapTransformer, Listener, BlockCipher
{
  public int kind;
  
  public final Object first;
  
  public final Object second;
  
  public final Object third;
  
  public SettingsRequest(ConstraintLayout root, View view, TextView textView, int kind) {
    this.kind = kind;
    this.first = root;
    this.second = view;
    this.third = textView;
  }
  
  /**
   * Every header goes through putHeader, so a null AppInfo field leaves that header out rather
   * than sending it empty. The installation id is read from its provider on each call.
   */
  public static void addCrashlyticsHeaders(HttpRequest request, AppInfo appInfo) {
    putHeader(request, "X-CRASHLYTICS-GOOGLE-APP-ID", appInfo.googleAppId);
    putHeader(request, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
    putHeader(request, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.2.7");
    putHeader(request, "Accept", "application/json");
    putHeader(request, "X-CRASHLYTICS-DEVICE-MODEL", appInfo.deviceModel);
    putHeader(request, "X-CRASHLYTICS-OS-BUILD-VERSION", appInfo.osBuildVersion);
    putHeader(request, "X-CRASHLYTICS-OS-DISPLAY-VERSION", appInfo.osDisplayVersion);
    putHeader(request, "X-CRASHLYTICS-INSTALLATION-ID", ((InstallationId)appInfo.installationIdProvider).getId());
  }
  
  public static void putHeader(HttpRequest request, String name, String value) {
    if (value != null)
      request.headers.put(name, value); 
  }
  
  /**
   * source is sent as its decimal string, so 3 becomes "3". instance is added only when it is
   * neither null nor empty, since TextUtils.isEmpty covers both.
   */
  public static HashMap buildQueryParams(AppInfo appInfo) {
    HashMap<Object, Object> hashMap = new HashMap<Object, Object>();
    hashMap.put("build_version", appInfo.buildVersion);
    hashMap.put("display_version", appInfo.displayVersion);
    hashMap.put("source", Integer.toString(appInfo.source));
    String instance = appInfo.instanceId;
    if (!TextUtils.isEmpty(instance))
      hashMap.put("instance", instance); 
    return hashMap;
  }
  
  // AES-CMAC over the data, truncated to the requested length
  @Override
  public final byte[] computeCmac(int outputLength, byte[] data) throws GeneralSecurityException {
    // The same algorithm as CmacAuth.computeCmac, but the key sits in first, the full-block subkey
    // in third and the padded-block subkey in second. Example: 16 bytes form one complete block,
    // which is XORed with third. The chaining loop then runs zero times, so the tag is the
    // encryption of that block.
    if (outputLength <= 16) {
      Cipher cipher = CipherProvider.CIPHER.getInstance("AES/ECB/NoPadding");
      cipher.init(1, (SecretKey)this.first);
      // Example: 33 bytes give 3 blocks, and the 1-byte tail is padded and XORed with second.
      int blocks = Math.max(1, (int)Math.ceil(data.length / 16.0D));
      int fullLength = blocks * 16;
      int length = data.length;
      byte[] lastBlock;
      if (fullLength == length) {
        lastBlock = BlockMath.xorRange((blocks - 1) * 16, 0, 16, data, (byte[])this.third);
      } else {
        byte[] tail = Arrays.copyOfRange(data, (blocks - 1) * 16, data.length);
        length = tail.length;
        if (length < 16) {
          tail = Arrays.copyOf(tail, 16);
          tail[length] = Byte.MIN_VALUE;
          lastBlock = BlockMath.xor(tail, (byte[])this.second);
        } else {
          throw new IllegalArgumentException("x must be smaller than a block.");
        } 
      } 
      byte[] state = new byte[16];
      for (int j = 0; j < blocks - 1; j++) {
        byte[] block = BlockMath.xorRange(0, 16 * j, 16, state, data);
        state = cipher.doFinal(block);
      } 
      byte[] finalBlock = BlockMath.xor(lastBlock, state);
      return Arrays.copyOf(cipher.doFinal(finalBlock), outputLength);
    } 
    throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
  }
  
  @Override
  public final void reportStatus(String message) {
    // Every kind reports the message as a Status through the StatusCallback held in third.
    switch (this.kind) {
      default: {
        Status status = StatusMapper.toStatus(message);
        ((StatusCallback)this.third).onFailure(status);
        return;
      }
      case 6:
        
        break;
    } 
    Status status = StatusMapper.toStatus(message);
    ((StatusCallback)this.third).onFailure(status);
  }
  
  public final ConstraintLayout getRoot() {
    switch (this.kind) {
      default:
        return (ConstraintLayout)this.first;
      case 2:
      
      case 1:
        break;
    } 
    return (ConstraintLayout)this.first;
  }
  
  public final JSONObject parseSettingsResponse(HttpResponse response) {
    int code = response.code;
    ((Logger)this.second).debug("Settings response code was: " + code);
    JSONObject settings = null;
    byte success = 0;
    // Only codes 200 to 203 count as success; any other code, including other 2xx codes, is logged
    // and returns null.
    if (code == 200 || code == 201 || code == 202 || code == 203)
      success = 1; 
    if (success != 0) {
      String body = (String)response.body;
      try {
        // A body that does not parse as a JSON object is logged together with the url from first
        // and the raw body, and null is returned.
        settings = new JSONObject(body);
      } catch (Exception exception) {
        Logger logger = (Logger)this.second;
        StringBuilder stringBuilder = android.support.v4.media.d_2.d("Failed to parse settings JSON from ");
        stringBuilder.append((String)this.first);
        logger.error(stringBuilder.toString(), exception);
        ((Logger)this.second).error("Settings response " + body, null);
      } 
    } else {
      Logger logger = (Logger)this.second;
      StringBuilder stringBuilder = android.support.v4.media.session.a_2.d("Settings request failed; (status: ", code, ") from ");
      stringBuilder.append((String)this.first);
      String text = stringBuilder.toString();
      // Level 6 is the platform's Log.ERROR, so the failure goes to the system log only when the
      // logger allows that level.
      if (logger.isLoggable(6))
        Log.e("FirebaseCrashlytics", text, null); 
    } 
    return settings;
  }
  
  @Override
  public final void handleRequest(Request request) {
    // Kind 6 sends an AccountRequest built from the AccountInfo in first and the response token.
    // Other kinds send an AuthRequest carrying the token and the email held in first.
    switch (this.kind) {
      default: {
        IdentifiedRequest response = (IdentifiedRequest)request;
        AuthRequest authRequest = new AuthRequest();
        authRequest.setToken(response.token);
        String str = (String)this.first;
        if (str == null) {
          // A null email is listed as a deleted attribute instead of being set.
          authRequest.attributes.deleted.add("EMAIL");
        } else {
          authRequest.email = str;
        } 
        ApiClient.submit((ApiClient)this.second, (StatusCallback)this.third, this, response, authRequest);
        return;
      }
      case 6:
        break;
    } 
    IdentifiedRequest response = (IdentifiedRequest)request;
    AccountRequest accountRequest = new AccountRequest((AccountInfo)this.first, response.token);
    ApiClient apiClient = (ApiClient)this.second;
    StatusCallback statusCallback = (StatusCallback)this.third;
    CmacBlocks.checkNotNull(statusCallback);
    ((android.support.v4.media.b_2)apiClient.service).K1(accountRequest, new androidx.appcompat.widget.n_2(apiClient, statusCallback, 5));
  }
  
  @Override
  public final Resource transformBitmap(Resource resource, Options options) {
    // Bitmap drawables are wrapped with the pool in first and passed to the transformer in third.
    // Animated drawables go unchanged to the transformer in second. Any other drawable returns
    // null, which callers must handle.
    Drawable drawable = (Drawable)resource.get();
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapTransformer)this.third).transformBitmap(BitmapConverter.wrap(((BitmapDrawable)drawable).getBitmap(), (BitmapPool)this.first), options);
    } 
    if (drawable instanceof AnimatedDrawable)
      return ((BitmapTransformer)this.second).transformBitmap(resource, options); 
    return null;
  }
  
  /**
   * The arguments come in the order first, third, second, which differs from the order of the
   * slots.
   */
  public SettingsRequest(Object first, Object third, Object second, int kind) {
    this.kind = kind;
    this.first = first;
    this.third = third;
    this.second = second;
  }
  
  /**
   * A null url is rejected before any field is set. The object then takes the settings-fetch role,
   * with url in first, Logger.DEFAULT in second and the client in third.
   */
  public SettingsRequest(String url, HttpClient client, int mode) {
    Logger logger = Logger.DEFAULT;
    this.kind = 8;
    if (url == null)
      throw new IllegalArgumentException("url must not be null."); 
    this.second = logger;
    this.third = client;
    this.first = url;
  }
  
  /**
   * Request-callback role: second holds the client, third the callback, and first the payload,
   * which is an email string or an AccountInfo depending on kind.
   */
  public SettingsRequest(ApiClient apiClient, Object first, StatusCallback statusCallback, int kind) {
    this.kind = kind;
    this.second = apiClient;
    this.first = first;
    this.third = statusCallback;
  }
  
  /**
   * Unlike CmacAuth, the first subkey goes into third and the second subkey into second, which is
   * where computeCmac reads them.
   */
  public SettingsRequest(byte[] keyBytes) throws GeneralSecurityException {
    this.kind = 5;
    KeySizeValidator.validate(keyBytes.length);
    this.first = new SecretKeySpec(keyBytes, "AES");
    Cipher cipher = CipherProvider.CIPHER.getInstance("AES/ECB/NoPadding");
    cipher.init(1, (Key)this.first);
    // CMAC subkeys derived from the encrypted zero block
    this.third = CmacSubkeys.doubleBlock(cipher.doFinal(new byte[16]));
    this.second = CmacSubkeys.doubleBlock((byte[])this.third);
  }
  
  public SettingsRequest(String url, HttpClient client) {
    this(url, client, 0);
  }
}
