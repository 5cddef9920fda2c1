/*
 * Computes truncated AES-CMAC tags when built from a raw key (kind 5), and otherwise acts as the
 * response and error callback for two request kinds: sending a DropPopularBinding (kind 3) or
 * setting a password (kind 4). The three Object slots are reused by kind. For CMAC they hold the
 * AES key and the two derived subkeys; for the request kinds they hold the payload, the
 * StatusCallback and the ApiClient. computeCmac only works on a kind 5 object, and onResponse and
 * onError only on kinds 3 and 4, because each casts the slots to what its kind stored.
 */
package app.ui.binding;

import com.google.android.gms.common.api.Status;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.blocks.CmacBlocks;
import app.codec.Base64Codec;
import app.engine.CipherFactory;
import app.engine.KeySizeChecker;
import app.keyset.ApiClient;
import app.keyset.AuthRequest;
import app.keyset.BlockCipher;
import app.keyset.IdentifiedRequest;
import app.keyset.Request;
import app.keyset.StatusCallback;
import app.mac.CmacSource;
import app.requests.DropPopularBinding;
import app.util.StatusMapper;

public final class CmacAuth implements BlockCipher, CmacSource {
  /**
   * Chooses how onResponse reads the slots; it is fixed by whichever constructor built the object.
   */
  public final int kind;
  
  public final Object key;
  
  public Object subkey1;
  
  public Object subkey2;
  
  public CmacAuth(Object key, Object subkey1, Object subkey2, int kind) {
    this.kind = kind;
    this.key = key;
    this.subkey1 = subkey1;
    this.subkey2 = subkey2;
  }
  
  /**
   * The slots do not hold what their names say here: subkey2 holds the client, key holds the
   * binding to send, and subkey1 holds the callback that receives failures.
   */
  public CmacAuth(ApiClient apiClient, DropPopularBinding dropPopularBinding, StatusCallback statusCallback) {
    this.kind = 3;
    this.subkey2 = apiClient;
    this.key = dropPopularBinding;
    this.subkey1 = statusCallback;
  }
  
  /**
   * A null password is accepted; onResponse then lists the password attribute as deleted instead
   * of setting it.
   */
  public CmacAuth(ApiClient apiClient, String password, StatusCallback statusCallback) {
    this.kind = 4;
    this.subkey2 = apiClient;
    this.key = password;
    this.subkey1 = statusCallback;
  }
  
  public CmacAuth(byte[] keyBytes) throws GeneralSecurityException {
    this.kind = 5;
    KeySizeChecker.check(keyBytes.length);
    this.key = new SecretKeySpec(keyBytes, "AES");
    Cipher cipher = CipherFactory.CIPHER.getInstance("AES/ECB/NoPadding");
    // Mode 1 is Cipher.ENCRYPT_MODE, and unpadded ECB is a plain one-block AES encryption, which
    // is all that CMAC needs.
    cipher.init(1, (Key)this.key);
    // CMAC subkeys derived from the encrypted zero block
    byte[] firstSubkey = Base64Codec.doubleBlock(cipher.doFinal(new byte[16]));
    this.subkey1 = firstSubkey;
    // subkey2 is derived from subkey1, not from the zero block, so the two subkeys differ: one is
    // for a full final block and one for a padded final block.
    this.subkey2 = Base64Codec.doubleBlock(firstSubkey);
  }
  
  // AES-CMAC over the data, truncated to the requested length
  @Override
  public final byte[] computeCmac(int outputLength, byte[] data) throws GeneralSecurityException {
    if (outputLength <= 16) {
      Cipher cipher = CipherFactory.CIPHER.getInstance("AES/ECB/NoPadding");
      cipher.init(1, (SecretKey)this.key);
      // Empty input still counts as one block. Example: 20 bytes give ceil(1.25) = 2 blocks, and
      // since 32 != 20 the final block is incomplete.
      int blocks = Math.max(1, (int)Math.ceil(data.length / 16.0D));
      int complete = 1;
      if (blocks * 16 != data.length) {
        complete = 0;
      }
      byte[] lastBlock;
      if (complete != 0) {
        // A full final block is XORed with subkey1 and gets no padding.
        lastBlock = CmacBlocks.xorRange((blocks - 1) * 16, 0, 16, data, (byte[])this.subkey1);
      } else {
        byte[] tail = Arrays.copyOfRange(data, (blocks - 1) * 16, data.length);
        int length = tail.length;
        if (length < 16) {
          tail = Arrays.copyOf(tail, 16);
          // The tail gets one 0x80 byte followed by zeros; a 4-byte tail from 20 bytes of data has
          // 0x80 at index 4. Empty data gives 0x80 followed by fifteen zero bytes.
          tail[length] = Byte.MIN_VALUE;
          lastBlock = CmacBlocks.xor(tail, (byte[])this.subkey2);
        } else {
          throw new IllegalArgumentException("x must be smaller than a block.");
        } 
      } 
      byte[] state = new byte[16];
      // CBC chaining over every block except the last, starting from a zero state; a one-block
      // message skips this loop.
      for (int j = 0; j < blocks - 1; j++) {
        byte[] block = CmacBlocks.xorRange(0, j * 16, 16, state, data);
        state = cipher.doFinal(block);
      } 
      byte[] finalBlock = CmacBlocks.xor(lastBlock, state);
      byte[] mac = cipher.doFinal(finalBlock);
      // Keeps the first outputLength bytes of the 16-byte tag, so 0 returns an empty array.
      return Arrays.copyOf(mac, outputLength);
    } 
    throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
  }
  
  @Override
  public final void onError(String message) {
    // Every kind turns the message into a Status and reports it to the callback held in subkey1.
    switch (this.kind) {
      default: {
        Status status = StatusMapper.toStatus(message);
        ((StatusCallback)this.subkey1).onFailure(status);
        return;
      }
      case 3:
        break;
    } 
    Status status = StatusMapper.toStatus(message);
    ((StatusCallback)this.subkey1).onFailure(status);
  }
  
  @Override
  public final void onResponse(Request request) {
    // Kind 3 copies the response token into the stored binding and sends it through the client's
    // service. Any other kind builds an AuthRequest that carries the token and the stored
    // password.
    switch (this.kind) {
      default: {
        IdentifiedRequest response = (IdentifiedRequest)request;
        String token = response.token;
        AuthRequest authRequest = new AuthRequest();
        authRequest.setToken(token);
        String password = (String)this.key;
        if (password == null) {
          // A null password lists PASSWORD as a deleted attribute rather than leaving it unset.
          authRequest.attributes.deleted.add("PASSWORD");
        } else {
          authRequest.password = password;
        } 
        ApiClient.submit((ApiClient)this.subkey2, (StatusCallback)this.subkey1, this, response, authRequest);
        return;
      }
      case 3:
        break;
    } 
    IdentifiedRequest response = (IdentifiedRequest)request;
    DropPopularBinding dropPopularBinding = (DropPopularBinding)this.key;
    // The stored binding is changed in place, so it keeps the latest token after the call.
    dropPopularBinding.token = response.token;
    ((ApiClient)this.subkey2).service.L1(dropPopularBinding, new androidx.compose.ui.platform.w0_2(7, this));
  }
}
