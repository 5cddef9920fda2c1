/*
 * Background callbacks selected by a kind number and run through run(), with target and extra cast
 * to the objects each kind needs. One kind creates and registers an entry only when its owner's p
 * is non-zero and the entry's G flag is false. Another hands a payload to a pipeline's X method.
 * One adds a source to a shared queue under that queue's lock, and the default adds a CPU metric
 * reading to a collector whenever one is produced.
 */
package tasks;

import android.os.Looper;

import com.google.firebase.perf.v1.CpuMetricReading;

import mg.e0_2;

import mi.f0_2;

import ni.r_2;

import rs.j_2;

/**
 * Holds only final fields, so what a task does is fixed when it is created.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TaskRunnable(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                d_2.c_2 policy = (d_2.c_2) this.target;
                g violation = (g) this.extra;
                j_2.f("$policy", policy);
                j_2.f("$violation", violation);
                policy.getClass();
                throw null;
            }
            case 1: {
                rg.b_2.d_2 entry = (rg.b_2.d_2) this.target;
                e0_2 argument = (e0_2) this.extra;
                rg.b_2 owner = entry.this$0;
                // Nothing happens unless the owner's p is non-zero and the entry's G flag is
                // false, so running this task a second time has no effect once G is set.
                if (owner.p != 0 && !entry.G) {
                    Looper looper = owner.t;
                    // getClass() throws NullPointerException if the owner's looper is null, before
                    // e is called.
                    looper.getClass();
                    entry.B = owner.e(looper, entry.A, argument, false);
                    // The entry is added to the owner's n collection only after B has been
                    // assigned, so anything reading n sees the entry with B already set.
                    entry.this$0.n.add(entry);
                }
                return;
            }
            case 2: {
                r_2.a_2 step = (r_2.a_2) this.target;
                pg.d_2 payload = (pg.d_2) this.extra;
                step.getClass();
                synchronized (payload) {
                }
                r_2 pipeline = step.b;
                int value = f0_2.a;
                pipeline.X(payload);
                return;
            }
            case 3: {
                wm.r_2 pendingQueue = (wm.r_2) this.target;
                vn.b_2 source = (vn.b_2) this.extra;
                // Locking on the queue makes the null check on b and the add that follows one step
                // for every thread that also synchronizes on it.
                synchronized (pendingQueue) {
                    if (pendingQueue.b == null) {
                        // While b is null the source itself is buffered in a, to be read later;
                        // once b exists, the value from source.get() goes into b directly.
                        pendingQueue.a.add(source);
                    } else {
                        pendingQueue.b.add(source.get());
                    }
                }
                return;
            }
            default: {
                no.a_2 collector = (no.a_2) this.target;
                po.e_2 trace = (po.e_2) this.extra;
                io.a_2 logger = no.a_2.g;
                // b returns null when there is no reading for this trace, and then nothing is
                // recorded.
                CpuMetricReading sample = collector.b(trace);
                if (sample != null) {
                    collector.a.add(sample);
                }
                return;
            }
        }
    }
}
