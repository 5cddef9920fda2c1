package packs;

/** The client that talks to the pack service: the default one or the local testing one. */
public interface PackClient {
}
