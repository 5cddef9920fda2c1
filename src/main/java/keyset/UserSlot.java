/*
 * Plain mutable holder of one key/value pair; either field may be null.
 */
package keyset;

/** One key/value slot of a user. */
public final class UserSlot {
    public String key;

    public String value;
}
