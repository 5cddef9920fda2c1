/*
 * Response body whose result wraps a list of UserEntry items; every field is public and mutable.
 */
package keyset;

import java.util.List;

import app.keyset.Request;

/** Account lookup response: the users found. */
public final class UsersResponse implements Request {
    public Users result;

    public static final class Users {
        public List<UserEntry> users;
    }
}
