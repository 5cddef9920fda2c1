/*
 * Holds small static helpers that build strings and turn small integer codes, starting at 1, into
 * names or flags, plus an event callback. The string helpers append their arguments in order to a
 * caller's StringBuilder. The code helpers differ only in whether an unknown code throws or yields
 * the text null.
 */
package shop.synenia;

import listeners.ListenerList;

import app.components.EventListener;

public final class SettingsHelper implements ListenerList.Event {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static String appendAndBuild(StringBuilder builder, String text, char suffix) {
        builder.append(text);
        builder.append(suffix);
        return builder.toString();
    }

    public static void appendWithNumbers(StringBuilder builder, String first, int number, String second, Integer value) {
        builder.append(first);
        builder.append(number);
        builder.append(second);
        // A null Integer is appended as the four letters null rather than skipped.
        builder.append(value);
    }

    public static void appendStrings(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }

    @Override
    public final void invoke(Object value) {
        // The cast throws ClassCastException for anything that is not an EventListener, and
        // getClass throws NullPointerException for null; otherwise nothing happens.
        EventListener callback = (EventListener) value;
        callback.getClass();
    }

    /**
     * All three arguments are ignored, and the instance holds no state.
     */
    public SettingsHelper(EventListener.Details details, boolean flag, int number) {}

    // values 1 to 3 give false, 4 and 5 give true, anything else throws
    public static boolean isFourOrFive(int value) {
        if (value == 1) {
            return false;
        }
        if (value == 2) {
            return false;
        }
        if (value == 3) {
            return false;
        }
        if (value == 4) {
            return true;
        }
        if (value != 5) {
            throw null;
        }
        return true;
    }

    public static String requirementName(int value) {
        if (value == 1) {
            return "NONE";
        }
        if (value == 2) {
            return "OPTIONAL";
        }
        if (value != 3) {
            // throw null raises a NullPointerException, so any code other than 1, 2 or 3 fails
            // here, whereas requirementToString returns the text null.
            throw null;
        }
        return "REQUIRE";
    }

    public static String requirementToString(int value) {
        if (value == 1) {
            return "NONE";
        }
        if (value == 2) {
            return "OPTIONAL";
        }
        if (value == 3) {
            return "REQUIRE";
        }
        // Unknown codes, including 0, give the four-letter string null, not a null reference.
        return "null";
    }

    public static String runReasonName(int value) {
        if (value == 1) {
            return "INITIALIZE";
        }
        if (value == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (value == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    public static String directionName(int value) {
        if (value == 1) {
            return "INBOUND";
        }
        if (value == 2) {
            return "OUTBOUND";
        }
        return "null";
    }
}
