/*
 * Bundles three roles behind four untyped fields whose meaning depends on the constructor: bind
 * stores a root layout, a button and a detail text as a view holder, get turns four Providers into
 * a DataRepository, and the other methods treat the instance as a scope of script variables. In
 * the scope role, values maps names to ScriptValues, constants holds names that define and assign
 * refuse to overwrite, and parent links to the enclosing scope. lookup, isDefined and assign walk
 * that chain outward, define touches only the current scope, and evaluate and evaluateAll pass
 * this scope to the evaluator with each expression.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rensafen.tfc.R;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import data.DataApi;
import data.DataRepository;
import data.DataStore;
import script.ControlSignal;
import script.ScriptList;
import script.ScriptValue;
import androidx.viewbinding.ViewBindings;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

// Serves both as a provider of a repository and as a scope of script variables.
public final class Environment2 implements Provider {
    /**
     * Left untyped so one set of slots can hold scope maps, Providers or views; each method casts
     * them to the type its role expects, so a method called on an instance built for another role
     * throws ClassCastException.
     */
    public final Object parent;
    public final Object evaluator;
    public final Object constants;
    public final Object values;

    /**
     * Scope constructor: starts with empty values and constants maps and keeps the caller's
     * evaluator.
     */
    public Environment2(Environment2 parent, androidx.appcompat.widget.n_2 evaluator) {
        this.values = new HashMap<>();
        this.constants = new HashMap<>();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * Stores all four slots as given, so the caller decides the role; get expects each one to be a
     * Provider.
     */
    public Environment2(Object parent, Object evaluator, Object values, Object constants) {
        this.parent = parent;
        this.evaluator = evaluator;
        this.values = values;
        this.constants = constants;
    }

    /**
     * View-holder constructor; bind passes the same root layout for both layout arguments.
     */
    public Environment2(ConstraintLayout layout, MaterialButton materialButton, ConstraintLayout rootLayout, TextView textView) {
        this.parent = layout;
        this.evaluator = materialButton;
        this.constants = rootLayout;
        this.values = textView;
    }

    public static Environment2 bind(View view) {
        // Preset to the first id checked so the throw has a valid id if the button is missing;
        // replaced when the detail text is the missing child.
        int missingId = R.id.button_main;
        MaterialButton buttonMain = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_main);
        if (buttonMain != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            TextView textViewDetail = (TextView) ViewBindings.findChildViewById(view, R.id.text_view_detail);
            if (textViewDetail != null) {
                return new Environment2(layout, buttonMain, layout, textViewDetail);
            }
            missingId = R.id.text_view_detail;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Only valid when the slots hold Provider instances; the api and store are fetched now, the
     * other two lazily.
     */
    @Override
    public final Object get() {
        // Each call builds a new DataRepository; DoubleCheck.lazy wraps the evaluator and
        // constants providers so each Lazy calls its provider's get at most once.
        return new DataRepository((DataApi) ((Provider) this.parent).get(), DoubleCheck.lazy((Provider) this.evaluator), (DataStore) ((Provider) this.values).get(), DoubleCheck.lazy((Provider) this.constants));
    }

    public final Environment2 createChild() {
        // The child starts with empty maps, so its lookups miss locally and fall back to this
        // scope through parent.
        return new Environment2(this, (androidx.appcompat.widget.n_2) this.evaluator);
    }

    public final ScriptValue evaluate(ScriptValue expression) {
        return ((androidx.appcompat.widget.n_2) this.evaluator).m(this, expression);
    }

    // Evaluates each entry in order and stops at the first control signal.
    public final ScriptValue evaluateAll(ScriptList expressions) {
        // An empty list returns NONE.
        ScriptValue result = ScriptValue.NONE;
        Iterator<Integer> it = expressions.indices();
        while (it.hasNext()) {
            int index = it.next().intValue();
            // Every entry runs against this same scope, so names defined by earlier entries are
            // visible to later ones.
            result = ((androidx.appcompat.widget.n_2) this.evaluator).m(this, expressions.get(index));
            if (result instanceof ControlSignal) {
                return result;
            }
        }
        return result;
    }

    public final ScriptValue lookup(String name) {
        // The nearest scope wins: a name held here shadows the same name in any ancestor.
        if (((Map) this.values).containsKey(name)) {
            return (ScriptValue) ((Map) this.values).get(name);
        }
        Environment2 parent = (Environment2) this.parent;
        if (parent != null) {
            return parent.lookup(name);
        }
        // Reached only when no scope in the chain holds the name; for example lookup("x") in a
        // child whose parent also lacks x throws "x is not defined".
        throw new IllegalArgumentException(String.format("%s is not defined", name));
    }

    /**
     * Always writes to this scope even when an ancestor already holds the name, which creates a
     * shadowing entry; a name listed in constants is left unchanged without any error.
     */
    public final void define(String name, ScriptValue value) {
        if (((Map) this.constants).containsKey(name)) {
            return;
        }
        // A null value deletes the local entry, so later lookups fall through to the parent again.
        if (value == null) {
            ((Map) this.values).remove(name);
        } else {
            ((Map) this.values).put(name, value);
        }
    }

    /**
     * Updates the scope that already holds the name: if it is absent here but defined in an
     * ancestor, the call is forwarded there; otherwise it writes here, creating the entry if it is
     * new.
     */
    public final void assign(String name, ScriptValue value) {
        if (!((Map) this.values).containsKey(name)) {
            Environment2 parent = (Environment2) this.parent;
            // isDefined searches the whole chain, so a name held two levels up is reached through
            // two forwarded calls.
            if (parent != null && parent.isDefined(name)) {
                ((Environment2) this.parent).assign(name, value);
                return;
            }
        }
        // Only the scope that actually writes checks its constants, so a name listed as constant
        // here but held by an ancestor is still forwarded and changed there.
        if (((Map) this.constants).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) this.values).remove(name);
        } else {
            ((Map) this.values).put(name, value);
        }
    }

    /**
     * Same outward walk as lookup, but it returns false instead of throwing.
     */
    public final boolean isDefined(String name) {
        if (((Map) this.values).containsKey(name)) {
            return true;
        }
        Environment2 parent = (Environment2) this.parent;
        if (parent != null) {
            return parent.isDefined(name);
        }
        return false;
    }
}
