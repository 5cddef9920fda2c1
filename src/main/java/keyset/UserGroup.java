/*
 * Mutable holder; slots stays null until it is assigned.
 */
package keyset;

import java.util.List;

/** The key/value slots of a user. */
public final class UserGroup {
    public List<UserSlot> slots;
}
