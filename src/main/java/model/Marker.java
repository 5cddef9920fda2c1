package model;

/** A marker set on a user of an account lookup response. */
public final class Marker {
}
