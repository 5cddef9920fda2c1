/*
 * One click listener class serves several uses; the kind number given at construction chooses what
 * a click does.
 */
package listeners;

import android.view.View;

import app.ui.trivia.TriviaMultipleImagesFragment;

/**
 * Click listener the shrinker shared between screens; kind picks the job. Kind 6 is the check-in
 * button of the multiple-choice picture trivia: it submits the selected answers.
 */
public final class CellCheckInListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CellCheckInListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Every kind other than 6 ignores the click. For kind 6 the target must be a
        // TriviaMultipleImagesFragment, and its presenter's refreshView runs.
        if (kind == 6) {
            ((TriviaMultipleImagesFragment) target).presenter.refreshView();
        }
    }
}
