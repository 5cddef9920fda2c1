/*
 * Receives work ids from WorkConstraintsTracker when their constraints become met or unmet.
 */
package app.ui.workconstraints;

import java.util.ArrayList;
import java.util.List;

public interface WorkConstraintsCallback {

    void onAllConstraintsMet(ArrayList workSpecId);

    void onConstraintsNotMet(List<String> workSpecId);
}
