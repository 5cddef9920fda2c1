package packs;

/** Where downloaded packs are kept; handed to {@link PackComponent}. */
public interface PackStore {
}
