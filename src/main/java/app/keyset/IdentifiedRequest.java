package app.keyset;

/** The request an account response belongs to; passed back with the user to the status callback. */
public interface IdentifiedRequest {
}
