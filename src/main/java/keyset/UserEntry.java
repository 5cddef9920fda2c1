/*
 * Mutable response holder; every field is null until it is assigned.
 */
package keyset;

import model.Marker;

/** One user of an account lookup response. */
public final class UserEntry {
    public UserGroup group;

    public Boolean flag;

    public Marker marker;
}
