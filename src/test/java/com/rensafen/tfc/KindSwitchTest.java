/*
 * Builds a FormationView on a bare Robolectric activity and sets a formation, which leaves its row
 * adapter empty. It then changes one slot and drains the main looper. That lets the runnable the
 * pitch posts run and fill the adapter. The pitch's first child is taken to be its rows
 * RecyclerView.
 */
package com.rensafen.tfc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.lineup.LineupAdapter2;

import com.rensafen.tfc.components.customView.FormationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merged kind-switch runnable that the line-up's pitch posts routes its kind to its action. */
@RunWith(RobolectricTestRunner.class)
public class KindSwitchTest {

    @Test
    public void aChangedSlotPostsKindZeroWhichRefreshesThePitchRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FormationView pitch = new FormationView(activity, null);
        pitch.setFormation("2-1");
        RecyclerView rows = (RecyclerView) pitch.getChildAt(0);
        // Setting the formation builds the rows but hands none to the adapter.
        assertEquals(0, rows.getAdapter().getItemCount());

        pitch.updateSlot(1, 1, new LineupAdapter2.LineupItem.EmptyItem(1L, false));
        // Idling the main looper runs the posted runnable; without this step the adapter count
        // would still read zero.
        shadowOf(Looper.getMainLooper()).idle();

        // The goalkeeper's row and the formation's two lines reach the adapter through the posted run.
        assertEquals(3, rows.getAdapter().getItemCount());
    }
}
