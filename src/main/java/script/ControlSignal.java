/*
 * Being a ScriptValue, a signal can be returned like any other result; type names the kind of jump
 * and value holds what it carries.
 */
package script;

/** Ends the evaluation of a statement list early (return, break, continue), carrying a value. */
public final class ControlSignal implements ScriptValue {
    public final String type;
    public final ScriptValue value;

    public ControlSignal(String type, ScriptValue value) {
        this.type = type;
        this.value = value;
    }
}
