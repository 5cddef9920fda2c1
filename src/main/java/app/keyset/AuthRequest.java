/*
 * Fields are public, mutable and filled one by one. The attributes holder is created with the
 * request, so deleted names are added to its list rather than set.
 */
package app.keyset;

import java.util.ArrayList;
import java.util.List;

/**
 * An account update: the token it is sent with, the new password, and the attributes to delete
 * (e.g. "PASSWORD").
 */
public final class AuthRequest {
    public String token;
    public String password;
    public final Attributes attributes = new Attributes();

    public void setToken(String token) {
        this.token = token;
    }

    public static final class Attributes {
        public final List<String> deleted = new ArrayList<>();
    }
}
