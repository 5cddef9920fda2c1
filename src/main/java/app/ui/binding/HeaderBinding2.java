/*
 * Serves two layouts with one class, told apart by kind. The public constructor stores the
 * empty-card placeholders with whatever kind the caller passes. The private one, used only by
 * bind, chains to it with null placeholders and kind 1, then fills the drop-row cells. Those
 * drop-row fields are non-final and stay null for instances made through the public constructor,
 * so readers should check kind before touching either group. bind looks each cell up by id and
 * wraps it in a small holder class whose constructor does its own lookups inside that cell.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.rensafen.tfc.R;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding of an empty player card (item_list_player_card_xs_empty): placeholders for the image,
 * club, name, position and score (kind 0); or of a drop row (item_list_drop, kind 1): header
 * media with its countdown bands, title, details and countdown cells.
 */
public final class HeaderBinding2 {
    /**
     * Tells which field group is populated; when it is 1, set by the private constructor, the
     * player placeholder fields are null.
     */
    public final int kind;
    public final MaterialCardView root;
    public final ImageView imgPlayer;
    public final ImageView imgPlayerClub;
    /**
     * Name, position and score are held as plain View, so only View methods apply to them without
     * a cast.
     */
    public final View imgPlayerName;
    public final View imgPlayerPosition;
    public final View imgPlayerScore;

    public HeaderBinding2(MaterialCardView root, ImageView imgPlayer, ImageView imgPlayerClub, View imgPlayerName, View imgPlayerPosition, View imgPlayerScore, int kind) {
        this.kind = kind;
        this.root = root;
        this.imgPlayer = imgPlayer;
        this.imgPlayerClub = imgPlayerClub;
        this.imgPlayerName = imgPlayerName;
        this.imgPlayerPosition = imgPlayerPosition;
        this.imgPlayerScore = imgPlayerScore;
    }

    /**
     * Set only by the private constructor, and null otherwise.
     */
    public CellHeader cellHeader;
    public CellTitle cellTitle;
    public CellDetails cellDetails;
    public CellCountdown cellCountdown;
    public View viewDivider;

    private HeaderBinding2(MaterialCardView root, CellHeader cellHeader, CellTitle cellTitle, CellDetails cellDetails, CellCountdown cellCountdown, View viewDivider) {
        // Delegation fixes kind to 1 and nulls every placeholder field before the drop-row cells
        // are assigned.
        this(root, null, null, null, null, null, 1);
        this.cellHeader = cellHeader;
        this.cellTitle = cellTitle;
        this.cellDetails = cellDetails;
        this.cellCountdown = cellCountdown;
        this.viewDivider = viewDivider;
    }

    /** Binds a drop row (item_list_drop). */
    public static HeaderBinding2 bind(View view) {
        // Plain findViewById is used here, which searches this view and all of its descendants.
        View header = view.findViewById(R.id.cell_header);
        View title = view.findViewById(R.id.cell_title);
        View details = view.findViewById(R.id.cell_details);
        View countdown = view.findViewById(R.id.cell_countdown);
        // The root is cast to MaterialCardView, so bind requires a card as the row's top view.
        return new HeaderBinding2((MaterialCardView) view,
                new CellHeader(header),
                new CellTitle(title),
                new CellDetails(details),
                new CellCountdown(countdown),
                view.findViewById(R.id.view_divider));
    }

    /** The header media with its overlay, live label, sold-out image and countdown bands. */
    public static final class CellHeader {
        public final ViewGroup root;
        public final ImageView imageView;
        public final PlayerView playerView;
        public final View overlay;
        public final View liveText;
        public final ImageView soldOutImage;
        public final CountdownTwo countdownTwo;
        public final TitledCountdown titledCountdown;
        public final CountdownOne countdownOne;

        CellHeader(View view) {
            // The cast requires the header cell to be a ViewGroup; every holder below casts its
            // given view the same way.
            root = (ViewGroup) view;
            imageView = view.findViewById(R.id.image_view);
            playerView = view.findViewById(R.id.player_view);
            overlay = view.findViewById(R.id.overlay);
            liveText = view.findViewById(R.id.live_text);
            soldOutImage = view.findViewById(R.id.sold_out_image);
            // The three countdown bands are separate views, each wrapped by its own holder, which
            // looks up its text inside that band.
            countdownTwo = new CountdownTwo(view.findViewById(R.id.countdown_two));
            titledCountdown = new TitledCountdown(view.findViewById(R.id.titled_countdown));
            countdownOne = new CountdownOne(view.findViewById(R.id.countdown_one));
        }
    }

    /** A band with a seconds countdown. */
    public static final class CountdownTwo {
        public final ViewGroup root;
        public final TextView value;

        CountdownTwo(View view) {
            root = (ViewGroup) view;
            // Looks up countdown_value within this band only, so the same id can repeat across
            // bands without clashing.
            value = view.findViewById(R.id.countdown_value);
        }
    }

    /** A band with a countdown value and the time it ends at. */
    public static final class TitledCountdown {
        public final ViewGroup root;
        public final TextView value;
        public final TextView subtitle;

        TitledCountdown(View view) {
            root = (ViewGroup) view;
            value = view.findViewById(R.id.countdown_value);
            subtitle = view.findViewById(R.id.countdown_subtitle);
        }
    }

    /** A band with a countdown and its end time. */
    public static final class CountdownOne {
        public final ViewGroup root;
        public final TextView countdownText;
        public final TextView endsAtText;

        CountdownOne(View view) {
            root = (ViewGroup) view;
            // Uses the same value and subtitle ids as TitledCountdown; scoping the search to this
            // band's view keeps the two apart.
            countdownText = view.findViewById(R.id.countdown_value);
            endsAtText = view.findViewById(R.id.countdown_subtitle);
        }
    }

    /** The title cell: title, creator and series. */
    public static final class CellTitle {
        public final ViewGroup root;
        /**
         * The lookups below show that e holds text_title, d holds text_creator and c holds
         * text_series.
         */
        public final TextView e;
        public final TextView d;
        public final TextView c;

        CellTitle(View view) {
            root = (ViewGroup) view;
            e = view.findViewById(R.id.text_title);
            d = view.findViewById(R.id.text_creator);
            c = view.findViewById(R.id.text_series);
        }

        /**
         * Returns the root field itself, the same object as reading root.
         */
        public ViewGroup i() {
            return root;
        }
    }

    /** The details cell: items per bag, price and quantity left. */
    public static final class CellDetails {
        public final ViewGroup root;
        public final TextView bagsValue;
        public final TextView priceValue;
        public final TextView quantityValue;

        CellDetails(View view) {
            root = (ViewGroup) view;
            bagsValue = view.findViewById(R.id.bags_value);
            priceValue = view.findViewById(R.id.price_value);
            quantityValue = view.findViewById(R.id.quantity_value);
        }
    }

    /** The countdown cell shown before a drop starts. */
    public static final class CellCountdown {
        public final ViewGroup root;
        public final TextView textForm;

        CellCountdown(View view) {
            root = (ViewGroup) view;
            // Reads countdown_value as well, but within the countdown cell, apart from the
            // header's bands.
            textForm = view.findViewById(R.id.countdown_value);
        }
    }
}
