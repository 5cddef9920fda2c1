/*
 * Marker interface with no methods. NONE is one shared instance that compares by identity and
 * prints as undefined.
 */
package script;

/** A value of a script, evaluated in an {@link app.ui.binding.Environment2} scope. */
public interface ScriptValue {
    /** The result of evaluating nothing. */
    ScriptValue NONE = new ScriptValue() {
        @Override
        public String toString() {
            return "undefined";
        }
    };
}
