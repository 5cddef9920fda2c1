/*
 * Binds the four cells of the global bar, each a GlobalBarCellBinding over the same cell layout.
 * bind walks the ids array in order, fails on the first missing cell, and builds the holder from
 * the array by position.
 */
package app.ui.binding;

import android.view.View;

import com.rensafen.tfc.R;

import androidx.viewbinding.ViewBindings;

/**
 * The discovery global bar: score, coin balance, level and help cells.
 */
public final class GlobalBarBinding {
    public final View root;
    public final GlobalBarCellBinding score;
    public final GlobalBarCellBinding balance;
    public final GlobalBarCellBinding level;
    public final GlobalBarCellBinding help;

    public GlobalBarBinding(View root, GlobalBarCellBinding score, GlobalBarCellBinding balance, GlobalBarCellBinding level, GlobalBarCellBinding help) {
        this.root = root;
        this.score = score;
        this.balance = balance;
        this.level = level;
        this.help = help;
    }

    public static GlobalBarBinding bind(View view) {
        // The array order fixes the field order below (index 0 score, 1 balance, 2 level, 3 help),
        // so reordering one without the other swaps the cells.
        int[] ids = {R.id.cell_score, R.id.cell_balance, R.id.cell_level, R.id.cell_help};
        GlobalBarCellBinding[] cells = new GlobalBarCellBinding[ids.length];
        for (int i = 0; i < ids.length; i++) {
            View cell = ViewBindings.findChildViewById(view, ids[i]);
            if (cell == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
            cells[i] = GlobalBarCellBinding.bind(cell);
        }
        // Every slot is filled here, because any missing id has already thrown inside the loop.
        return new GlobalBarBinding(view, cells[0], cells[1], cells[2], cells[3]);
    }
}
