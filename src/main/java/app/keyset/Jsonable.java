/*
 * Declares toJson, which may throw JSONException while the string is being built.
 */
package app.keyset;

import org.json.JSONException;

/**
 * A request that writes itself as a JSON string for the sign-in backend.
 */
public interface Jsonable {
    String toJson() throws JSONException;
}
