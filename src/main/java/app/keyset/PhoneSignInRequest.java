/*
 * Mutable request whose toJson writes either the phone number and temporary proof or the session
 * info and code, and adds the id token and an operation when needed.
 */
package app.keyset;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhoneSignInRequest implements Jsonable {
	public String phoneNumber;
	public String temporaryProof;
	public boolean hasOperation;
	public String sessionInfo;
	public String code;
	public String idToken;

	@Override
	public final String toJson() throws JSONException {
		JSONObject jSONObject = new JSONObject();
		// A non-empty temporaryProof selects the phone-number form; a null or empty proof falls
		// back to sessionInfo and code.
		if (!TextUtils.isEmpty((CharSequence)this.temporaryProof)) {
			jSONObject.put("phoneNumber", this.phoneNumber);
			jSONObject.put("temporaryProof", this.temporaryProof);
		} else {
			// JSONObject.put with a null value removes the key, so a null sessionInfo or code is
			// simply left out of the JSON.
			jSONObject.put("sessionInfo", this.sessionInfo);
			jSONObject.put("code", this.code);
		}
		if (this.idToken != null) {
			jSONObject.put("idToken", this.idToken);
		}
		if (!this.hasOperation) {
			jSONObject.put("operation", 2);
		}
		return jSONObject.toString();
	}
}
