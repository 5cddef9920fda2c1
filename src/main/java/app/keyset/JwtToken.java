/*
 * Holds token claims in untyped fields and converts them into a JwtClaims message. The fields are
 * filled either from Convertible values through the five-argument constructor or from a JSON
 * string through parse. parse uses the opt getters, so missing keys give defaults rather than
 * errors. Malformed JSON is logged at debug level and rethrown as UnsupportedEncodingException.
 */
package app.keyset;

import android.util.Log;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.convert.Convertible;
import app.convert.ConvertibleSource;
import app.convert.Converters;
import app.model.JwtClaims;
import app.model.JwtExpiration;
import app.model.JwtHeader;
import app.model.JwtSubject;

public final class JwtToken implements Convertible {
	
	public Object issuer;
	public Object audience;
	public Object subject;
	public Object issuedAt;
	public Object expiration;

	public JwtToken(Convertible iss, ConvertibleSource aud, Convertible sub, Convertible iat, Convertible exp) {
		this.issuer = iss;
		this.audience = aud;
		this.subject = sub;
		this.issuedAt = iat;
		this.expiration = exp;
	}
	
	public JwtToken() {
	}

	public static JwtToken parse(String string) {
		try {
			try {
				JwtToken info = new JwtToken();
				JSONObject jSONObject = new JSONObject(string);
				info.issuer = jSONObject.optString("");
				info.audience = jSONObject.optString("");
				info.subject = jSONObject.optString("sub");
				info.issuedAt = jSONObject.optLong("");
				// optLong yields 0 when the key is missing or cannot be read as a number.
				info.expiration = jSONObject.optLong("exp");
				jSONObject.optBoolean("is_anonymous");
				return info;
			}
			catch (JSONException jSONException) {
				// The debug line is written only when the JwtToken tag is loggable at level 3,
				// which is Log.DEBUG.
				if (Log.isLoggable((String)"JwtToken", (int)3)) {
					String string2 = String.valueOf(jSONException);
					// A capacity of 41 is exactly the length of the fixed prefix "Failed to read
					// JwtToken from JSONObject. ", so only the exception text is added on top of
					// it.
					Log.d((String)"JwtToken", (String)new StringBuilder(41 + string2.length()).append("Failed to read JwtToken from JSONObject. ").append(string2).toString());
				}
				String string3 = String.valueOf(jSONException);
				// The checked exception is thrown out of parse through rethrow, undeclared and
				// unwrapped.
				throw new UnsupportedEncodingException(new StringBuilder(41 + string3.length()).append("Failed to read JwtToken from JSONObject. ").append(string3).toString());
			}
		}
		catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	@Override
	public Object toMessage() {
		// Every field is cast to Convertible here, so this needs an instance whose fields hold
		// Convertible values, as the five-argument constructor stores them.
		return new JwtClaims((JwtHeader)((Convertible)this.issuer).toMessage(), Converters.convert((Convertible)this.audience), (JwtSubject)((Convertible)this.subject).toMessage(), Converters.convert((Convertible)this.issuedAt), (JwtExpiration)((Convertible)this.expiration).toMessage());
	}

	/**
	 * The unchecked generic cast lets a checked Throwable pass through methods that do not declare
	 * it.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
