package app.keyset;

/** A response delivered to {@link BlockCipher#onResponse}. */
public interface Request {
}
