/*
 * Builds an encrypted SharedPreferences store during construction and serves the KeyValueStore
 * token, expiry and boolean entries from it. It first ensures an AES-256 GCM master key exists in
 * the Android Keystore. Next it loads or creates two Tink keysets wrapped by that key:
 * deterministic AES-SIV for entry names and AES-GCM for values. Finally it creates
 * EncryptedSharedPreferences through its non-public constructor. The keysets and the encrypted
 * entries share one backing preference file, and every write uses apply().
 */
package app.platform

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.ProviderException
import java.util.Arrays
import javax.crypto.KeyGenerator
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.google.crypto.tink.Aead
import com.google.crypto.tink.DeterministicAead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.daead.DeterministicAeadConfig
import com.google.crypto.tink.daead.DeterministicAeadWrapper
import com.google.crypto.tink.integration.android.AndroidKeysetManager

internal class EncryptedPreferences constructor(context: Context) : KeyValueStore {

    private val preferences: SharedPreferences

    init {
        context.applicationContext
        // The master key spec uses encrypt and decrypt purposes, GCM, no padding and 256 bits. The
        // checks below demand exactly these values.
        val keyGenParameterSpec = KeyGenParameterSpec.Builder(
            "_androidx_security_master_key_",
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        ).apply {
            setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            setKeySize(256)
        }.build() ?: throw NullPointerException("KeyGenParameterSpec was null after build() check")

        // Ensures the class is initialized
        MasterKeys.AES256_GCM_SPEC
        // Each check throws IllegalArgumentException on a mismatch. With the builder settings
        // above they all pass, so changing a setting means changing its check too.
        if (keyGenParameterSpec.keySize != 256) {
            throw IllegalArgumentException("invalid key size, want 256 bits got ${keyGenParameterSpec.keySize} bits")
        }
        if (!Arrays.equals(keyGenParameterSpec.blockModes, arrayOf("GCM"))) {
            throw IllegalArgumentException("invalid block mode, want GCM got ${Arrays.toString(keyGenParameterSpec.blockModes)}")
        }
        // Purposes is a bit mask: PURPOSE_ENCRYPT is 1 and PURPOSE_DECRYPT is 2, so combining them
        // gives 3.
        if (keyGenParameterSpec.purposes != 3) {
            throw IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got ${keyGenParameterSpec.purposes}")
        }
        if (!Arrays.equals(keyGenParameterSpec.encryptionPaddings, arrayOf("NoPadding"))) {
            throw IllegalArgumentException("invalid padding mode, want NoPadding got ${Arrays.toString(keyGenParameterSpec.encryptionPaddings)}")
        }
        // This spec never requests user authentication, so this branch is not taken. It rejects
        // only specs needing authentication on every use.
        if (keyGenParameterSpec.isUserAuthenticationRequired &&
            keyGenParameterSpec.userAuthenticationValidityDurationSeconds < 1
        ) {
            throw IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)")
        }

        // Create the master key in the Android key store when it does not exist yet
        val masterKeyAlias = keyGenParameterSpec.keystoreAlias
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        // The key is generated only when it is missing, so later launches reuse it. A new key
        // could not unwrap keysets stored under the old one.
        if (!keyStore.containsAlias(masterKeyAlias)) {
            try {
                val keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGenerator.init(keyGenParameterSpec)
                keyGenerator.generateKey()
            } catch (e: ProviderException) {
                // A keystore provider failure arrives as an unchecked ProviderException and is
                // rethrown as GeneralSecurityException, keeping the original as cause.
                throw GeneralSecurityException(e.message, e)
            }
        }

        val keystoreAlias = keyGenParameterSpec.keystoreAlias
        // Ensures the class is initialized
        DeterministicAeadConfig.LATEST
        // Tink key managers and wrappers must be registered before keyset handles are read and
        // getPrimitive is called below.
        AesSivKeyManager.register(true)
        DeterministicAeadWrapper.register()
        AeadConfig.register()
        val appContext = context.applicationContext

        val keyManagerBuilder = AndroidKeysetManager.Builder()
        // AES-SIV is deterministic, so the same entry name always encrypts to the same stored
        // name, which is what makes lookups work.
        keyManagerBuilder.withKeyTemplate(KeyTemplates.get(EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV.name))
        // The keyset is stored under this name in the same preference file that the encrypted
        // entries use below.
        keyManagerBuilder.withSharedPref(appContext, "__androidx_security_crypto_encrypted_prefs_key_keyset__", "com.rensafen.tfc.tools.tool.CacheSharePreference.SHARE_PREFERENCE_NAME")
        val keyUri = "android-keystore://$keystoreAlias"
        if (!keyUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        keyManagerBuilder.withMasterKeyUri(keyUri)
        // build() reads the stored keyset, or generates one from the template and saves it when
        // none exists.
        val keyManager = keyManagerBuilder.build()
        val keyKeyset = synchronized(keyManager) {
            keyManager.keysetHandle
        }

        val valueManagerBuilder = AndroidKeysetManager.Builder()
        valueManagerBuilder.withKeyTemplate(KeyTemplates.get(EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM.name))
        valueManagerBuilder.withSharedPref(appContext, "__androidx_security_crypto_encrypted_prefs_value_keyset__", "com.rensafen.tfc.tools.tool.CacheSharePreference.SHARE_PREFERENCE_NAME")
        val valueUri = "android-keystore://$keystoreAlias"
        if (!valueUri.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        valueManagerBuilder.withMasterKeyUri(valueUri)
        val valueManager = valueManagerBuilder.build()
        val valueKeyset = synchronized(valueManager) {
            valueManager.keysetHandle
        }

        // The key keyset yields the deterministic cipher for names and the value keyset the AEAD
        // for values. The constructor takes them in value, key order.
        val keyCipher = keyKeyset.getPrimitive(DeterministicAead::class.java)
        val valueCipher = valueKeyset.getPrimitive(Aead::class.java)
        // The constructor is package-private in the library.
        preferences = EncryptedSharedPreferences::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, SharedPreferences::class.java,
            Aead::class.java, DeterministicAead::class.java
        ).apply { isAccessible = true }.newInstance(
            "com.rensafen.tfc.tools.tool.CacheSharePreference.SHARE_PREFERENCE_NAME",
            keystoreAlias,
            appContext.getSharedPreferences(
                "com.rensafen.tfc.tools.tool.CacheSharePreference.SHARE_PREFERENCE_NAME",
                Context.MODE_PRIVATE
            ),
            valueCipher,
            keyCipher
        )
    }

    override fun hasKey(key: String): Boolean {
        // An absent entry reads as false. remove stores true, so after remove(key) this returns
        // true.
        return preferences.getBoolean(key, false)
    }

    override fun remove(key: String) {
        preferences.edit()
            .putBoolean(key, true)
            .apply()
    }

    override fun getToken(): String? {
        // Returns null when no token has been stored.
        return preferences.getString("com.rensafen.tfc.utils.Constant.Cache.AUTH_ACCESS_TOKEN_KEY_V2", null)
    }

    override fun getExpiry(): Long {
        // Returns -1 when nothing has been stored under this entry.
        return preferences.getLong("com.rensafen.tfc.utils.Constant.Cache.USER_ID", -1L)
    }

    override fun setToken(token: String?) {
        preferences.edit()
            .putString("com.rensafen.tfc.utils.Constant.Cache.AUTH_ACCESS_TOKEN_KEY_V2", token)
            .apply()
    }

    override fun setExpiry(expiry: Long) {
        preferences.edit()
            .putLong("com.rensafen.tfc.utils.Constant.Cache.USER_ID", expiry)
            .apply()
    }

    override fun clear() {
        preferences.edit().clear().apply()
    }
}
