package packs;

/** Dispatches pack state updates; handed to {@link PackComponent}. */
public interface PackDispatcher {
}
