/*
 * Holds the waiting-room details row: a LinearLayout root and three TextViews for the queue,
 * users-ahead and available-item values. inflate creates the row and passes it to bind, which
 * casts the root and finds the three texts by id under it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rensafen.tfc.R;

/**
 * Binding of item_list_drop_waiting_room_details.
 */
public final class ItemListDropWaitingRoomDetails2Binding {
    public final LinearLayout root;
    public final TextView queueValue;
    public final TextView userAheadValue;
    public final TextView availableItemValue;

    private ItemListDropWaitingRoomDetails2Binding(LinearLayout root, TextView queueValue, TextView userAheadValue, TextView availableItemValue) {
        this.root = root;
        this.queueValue = queueValue;
        this.userAheadValue = userAheadValue;
        this.availableItemValue = availableItemValue;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ItemListDropWaitingRoomDetails2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_list_drop_waiting_room_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemListDropWaitingRoomDetails2Binding bind(View view) {
        // The root must be a LinearLayout, or the cast throws ClassCastException. A missing id
        // leaves its field null, because findViewById returns null and no check follows.
        return new ItemListDropWaitingRoomDetails2Binding((LinearLayout) view,
                view.findViewById(R.id.queue_value),
                view.findViewById(R.id.user_ahead_value),
                view.findViewById(R.id.available_item_value));
    }
}
