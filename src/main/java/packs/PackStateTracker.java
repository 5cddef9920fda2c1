package packs;

/** Tracks the state of pack downloads; handed to {@link PackComponent}. */
public interface PackStateTracker {
}
