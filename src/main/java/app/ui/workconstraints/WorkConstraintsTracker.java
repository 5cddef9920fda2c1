/*
 * Combines seven constraint controllers into one answer about which work may run, and reports the
 * result to a WorkConstraintsCallback. Controllers call back into onConstraintMet and
 * onConstraintNotMet. A met update is filtered through isWorkEligible, so only ids that no
 * controller still constrains are passed on, while unmet updates pass straight through.
 * replaceTrackedWork swaps the tracked work in every controller. clearTrackedWork empties each
 * controller's ids and stops any tracker left with no listeners. All of this runs under one lock,
 * which isWorkEligible takes again re-entrantly when called from onConstraintMet.
 */
package app.ui.workconstraints;

import android.content.Context;

import app.executor.TaskExecutor;

import constraints.controllers.BatteryChargingController;
import constraints.controllers.BatteryNotLowController;
import constraints.controllers.ConstraintController;
import constraints.controllers.NetworkConnectedController;
import constraints.controllers.NetworkMeteredController;
import constraints.controllers.NetworkNotRoamingController;
import constraints.controllers.NetworkUnmeteredController;
import constraints.controllers.StorageNotLowController;
import constraints.trackers.ConstraintTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import v4.Logger;

/**
 * Tracks whether the constraints of the tracked work are met.
 */

public final class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

    /**
     * Receives the filtered met lists and the unfiltered not-met lists.
     */
    public final WorkConstraintsCallback callback;
    /**
     * Fixed at construction, all built from the application context and the same executor. Every
     * method walks this array in this order.
     */
    public final ConstraintController<?>[] controllers;

    /**
     * Serializes callbacks, eligibility checks and work replacement, so a met update never reads
     * controllers half-way through a replace.
     */
    public final Object lock;

    public WorkConstraintsTracker(Context context, TaskExecutor executor, WorkConstraintsCallback callback) {
        Context appContext = context.getApplicationContext();
        this.callback = callback;
        controllers = new ConstraintController[]{
                new BatteryChargingController(appContext, executor), new BatteryNotLowController(appContext, executor), new StorageNotLowController(appContext, executor), new NetworkConnectedController(appContext, executor), new NetworkUnmeteredController(appContext, executor), new NetworkNotRoamingController(appContext, executor), new NetworkMeteredController(appContext, executor)};
        lock = new Object();
    }

    /**
     * Whether no controller currently constrains the given work.
     *
     * @param workSpecId The work to check
     *
     * @return {@code true} if its constraints are met; {@code false} otherwise.
     */
    public final boolean isWorkEligible(String workSpecId) {
        synchronized (lock) {
            ConstraintController<?>[] constraintControllers = this.controllers;
            for (ConstraintController controller : constraintControllers) {
                Object currentValue = controller.currentValue;
                // A controller with no value yet does not block anything. Example: work "a" is
                // blocked only by a controller that has a value, reports it as constraining, and
                // lists "a" among its matching ids.
                if (currentValue != null && controller.isConstrained(currentValue) && controller.matchingWorkSpecIds.contains(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId, controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    @Override
    public final void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            // One controller's constraint being met is not enough: only work that no controller
            // still constrains is reported.
            ArrayList<String> metWorkSpecIds = new ArrayList<>();
            // Example: controllers report ["a","b"] met, but another controller still constrains
            // "b", so only ["a"] is passed on. The list passed on may be empty.
            for (String workSpecId : workSpecIds) {
                if (isWorkEligible(workSpecId)) {
                    metWorkSpecIds.add(workSpecId);
                }
            }
            callback.onAllConstraintsMet(metWorkSpecIds);
        }
    }

    @Override
    public final void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            // Passed on unfiltered: one controller becoming unmet is enough to stop the work.
            callback.onConstraintsNotMet(workSpecIds);
        }
    }

    /**
     * Replaces the tracked work.
     *
     * @param workSpecs The new work to track.
     */
    public final void replaceTrackedWork(Collection workSpecs) {
        synchronized (lock) {
            // First pass detaches every attached controller, calling updateCallback with null and
            // its current value. This happens before any work is swapped.
            for (ConstraintController controller : controllers) {
                if (controller.callback != null) {
                    controller.callback = null;
                    controller.updateCallback(null, controller.currentValue);
                }
            }
            // Second pass: each controller replaces its work with the given collection while no
            // callback is attached.
            for (ConstraintController<?> controller : controllers) {
                controller.replace(workSpecs);
            }
            // Third pass reattaches this tracker and calls updateCallback with each controller's
            // current value, now that every controller holds the new work.
            for (ConstraintController controller : controllers) {
                if (controller.callback != this) {
                    controller.callback = this;
                    controller.updateCallback(this, controller.currentValue);
                }
            }
        }
    }

    /**
     * Clears all the tracked work.
     */
    public final void clearTrackedWork() {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // Controllers that track no work are skipped.
                if (!controller.matchingWorkSpecIds.isEmpty()) {
                    controller.matchingWorkSpecIds.clear();
                    ConstraintTracker tracker = controller.tracker;
                    synchronized (tracker.lock) {
                        // Stop tracking once the last listener is gone.
                        if (tracker.listeners.remove(controller) && tracker.listeners.isEmpty()) {
                            tracker.stopTracking();
                        }
                    }
                }
            }
        }
    }

}
