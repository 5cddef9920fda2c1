package app.lottie;

/** The fixed value a value callback hands back. */
public final class CallbackValue {
}
