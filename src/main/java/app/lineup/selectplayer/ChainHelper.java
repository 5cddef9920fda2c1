package app.lineup.selectplayer;

import android.os.Bundle;

/**
 * Static helpers for building bundles, strings and chain names.
 */
public final class ChainHelper implements com.google.android.exoplayer2.util.ListenerSet.Event {
  public static Bundle bundleOfLong(String key, long value) {
    Bundle bundle = new Bundle();
    bundle.putLong(key, value);
    return bundle;
  }

  /**
   * The capacity only presizes the builder; longer output still grows it. Example: capacity 4 with
   * "ab" and 12 gives "ab12".
   */
  public static String concat(int capacity, String text, int number) {
    return new StringBuilder(capacity).append(text).append(number).toString();
  }

  /**
   * Appends the flag as "true" or "false", then the suffix, and returns the builder's whole
   * content, not just the appended part.
   */
  public static String appendAndBuild(StringBuilder builder, boolean flag, String suffix) {
    builder.append(flag);
    builder.append(suffix);
    return builder.toString();
  }

  /**
   * Maps 1 to 6 to a chain name; any other value, including 0, ends in a NullPointerException.
   */
  public static final String chainName(int i) {
    if (i == 1) {
      return "solana";
    } else if (i == 2) {
      return "ethereum";
    } else if (i == 3) {
      return "bsc";
    } else if (i == 4) {
      return "polygon";
    } else if (i == 5) {
      return "avalanche";
    } else if (i == 6) {
      return "flow";
    } else {
      // no chain for any other value
      throw null;
    }
  }

  @Override
  public void invoke(Object obj) {
    ((ng.r_2) obj).getClass();
  }

  public ChainHelper(ng.r_2.a_2 eventTime, boolean value) {}
}
