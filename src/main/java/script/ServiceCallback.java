package script;

/** Callback handed to the measurement service together with it. */
public interface ServiceCallback {
}
