/*
 * Bundles several one-method behaviors in one class, with kind choosing the branch in map and
 * create. For kind 0, map runs an update or delete and returns its result, and create delegates to
 * AbtRegistrar; for any other kind, map returns a PerfMetric's serialized bytes and create
 * delegates to TransportRegistrar. apply keeps absolute and relative size spans whatever the kind,
 * invoke only casts its argument in both branches, and run does nothing.
 */
package app.handlers;

import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.v1.PerfMetric;

import app.actions.Action;
import app.arch.Mapper;
import app.components.PlaybackListener;
import app.events.EventQueue;
import app.filters.SpanPredicate;
import app.registry.ComponentContainer;
import app.registry.ComponentFactory;
import app.sqlite.SqlStatement;
import app.transport.Payloads;
import app.util.ListenerSet;

public final class PlayerProfilePresenter implements Mapper, EventQueue.Callback, Payloads.Transformer, SpanPredicate, Action, ListenerSet.Event, ComponentFactory {

    public final int kind;

    public PlayerProfilePresenter(PlaybackListener.EventInfo eventInfo, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object map(Object object) {
        switch (this.kind) {
            case 0:
                // The int result is boxed to fit the Object return type.
                return ((SqlStatement) object).executeUpdateDelete();
            default:
                return ((PerfMetric) object).toByteArray();
        }
    }

    @Override
    public final void invoke(Object object) {
        switch (this.kind) {
            case 0:
                ((PlaybackListener) object).getClass();
                return;
            default:
                ((PlaybackListener) object).getClass();
                return;
        }
    }

    public PlayerProfilePresenter(int i2) {
        this.kind = i2;
    }

    @Override
    public final boolean apply(Object object) {
        // Other span types, and null, give false, since instanceof is false for null.
        return (object instanceof AbsoluteSizeSpan) || (object instanceof RelativeSizeSpan);
    }

    @Override
    public final void run() {
    }

    @Override
    public final Object create(ComponentContainer container) {
        switch (this.kind) {
            case 0:
                return AbtRegistrar.a(container);
            default:
                return TransportRegistrar.a(container);
        }
    }
}
