/*
 * Holds two values and a kind; its m method evaluates script expressions against an Environment2.
 */
package androidx.appcompat.widget;

import app.ui.binding.Environment2;
import script.ScriptList;
import script.ScriptValue;

/**
 * The app's own R8-merged class (the shrinker put it in this package); kind picks the role. As a
 * script evaluator it is the one shared by a scope and all its child scopes.
 */
public final class n_2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public n_2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Evaluates an expression in a scope: a list is a block whose entries run in order in a child
     * scope; any other value is already evaluated.
     */
    public final ScriptValue m(Environment2 scope, ScriptValue expression) {
        // Each list gets a fresh child scope, so names bound while running it stay out of scope.
        if (expression instanceof ScriptList)
            return scope.createChild().evaluateAll((ScriptList) expression);
        // A non-list value is returned as given, without any lookup in scope.
        return expression;
    }
}
