/*
 * Deferred UI or callback work, selected by a kind number and run later through run(). Kind 0 sets
 * a lineup row's queue text to a plural string built from the challenge's queue count. Any other
 * kind passes a stored Exception to b0 on the object in the dispatcher's b field.
 */
package app.challenge.requirements;

import android.content.res.Resources;
import android.widget.TextView;

import com.rensafen.tfc.R;

import app.ui.binding.FollowersListBinding;

import mi.f0_2;

/**
 * Implements Runnable, so the work happens wherever it is posted rather than at construction.
 */
public final class TextUpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public TextUpdateTask(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FollowersListBinding binding = (FollowersListBinding) this.target;
                // The cast below to QueueItem throws ClassCastException for any other
                // ChallengeListItem subtype.
                ChallengeDetailsLineupAdapter.ChallengeListItem item = (ChallengeDetailsLineupAdapter.ChallengeListItem) this.extra;
                rs.j_2.f("$this_apply", binding);
                rs.j_2.f("$item", item);
                TextView textView = (TextView) binding.viewAll;
                Resources resources = textView.getContext().getResources();
                ChallengeDetailsLineupAdapter.ChallengeListItem.QueueItem queueItem = (ChallengeDetailsLineupAdapter.ChallengeListItem.QueueItem) item;
                // The count is used twice: once to pick the plural form and once, as a string, for
                // the placeholder. For example, a count of 1 selects the singular form and fills
                // in "1".
                textView.setText(resources.getQuantityString(R.plurals.text_challenge_queue_placeholder, queueItem.challenge.getQueueCount(), String.valueOf(queueItem.challenge.getQueueCount())));
                return;
            }
            // Every kind other than 0 lands here, where target and extra must be the dispatcher
            // object and an Exception.
            default: {
                og.n_2.a_2 dispatcher = (og.n_2.a_2) this.target;
                Exception exception = (Exception) this.extra;
                og.n_2 listener = dispatcher.b;
                int value = f0_2.a;
                listener.b0(exception);
                return;
            }
        }
    }
}
