/*
 * Single click listener shared by several screens. The kind, fixed at construction, picks both the
 * type the stored target is cast to and the action that runs; the clicked view itself is ignored.
 * Kinds 0 to 7 are matched explicitly and every other value takes the email consent branch, so a
 * target of the wrong type for its kind fails with ClassCastException.
 */
package app.challenge.details;

import android.view.View;

import app.belrarex.ItemRevealFragment;
import app.challenge.join.JoinChallengeFragment2;
import app.challenge.join.JoinChallengePresenterContract;
import app.pelrotix.PelroTixFragment;
import app.pelrotix.PelroTixPresenter;
import app.shop.checkout.CheckoutFragment;
import app.shopsearch.ShopSearchMainFragment;
import app.stadium.StadiumFragment;
import app.trivia.TriviaSinglePresenter;
import app.trivia5.TriviaFitBattleFragment;
import app.ui.binding.LiveScoreMatchItemBinding;

import com.google.android.material.textfield.TextInputEditText;

import onboarding.consent.EmailConsentFragment;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kinds 0, 2, 4 and 6 and the default branch reach the presenter through a getter.
            // Kinds 1, 3 and 5 read a presenter field directly and check it for null.
            case 0:
                ChallengeDetailsFragment fragment0 = (ChallengeDetailsFragment) target;
                int i0 = ChallengeDetailsFragment.NO_VALUE;
                rs.j_2.f("this$0", fragment0);
                fragment0.getPresenter().onDetailsActionClicked();
                return;
            case 1:
                JoinChallengeFragment2 fragment1 = (JoinChallengeFragment2) target;
                int i1 = JoinChallengeFragment2.DEFAULT_INT;
                rs.j_2.f("this$0", fragment1);
                JoinChallengePresenterContract presenter1 = fragment1.presenter;
                // When the field is null, the branch calls rs.j_2.m with the field name and then
                // throw null, so it never returns normally; if that call itself returns, a
                // NullPointerException is thrown.
                if (presenter1 != null) {
                    presenter1.onBackPressed();
                    return;
                } else {
                    rs.j_2.m("presenter");
                    throw null;
                }
            case 2:
                StadiumFragment fragment2 = (StadiumFragment) target;
                int i2 = StadiumFragment.DEFAULT_FLAG;
                rs.j_2.f("this$0", fragment2);
                fragment2.getPresenter().onStadiumActionClicked();
                return;
            case 3:
                TriviaFitBattleFragment fragment3 = (TriviaFitBattleFragment) target;
                int i3 = TriviaFitBattleFragment.DEFAULT_INDEX;
                rs.j_2.f("this$0", fragment3);
                TriviaSinglePresenter presenter3 = fragment3.presenter;
                // A null presenter is handled the same way as in kind 1.
                if (presenter3 != null) {
                    // Selects index 0 on every click.
                    presenter3.setSelectedIndex(0);
                    return;
                } else {
                    rs.j_2.m("presenter");
                    throw null;
                }
            case 4:
                ItemRevealFragment fragment4 = (ItemRevealFragment) target;
                int i4 = ItemRevealFragment.defaultIndex;
                rs.j_2.f("this$0", fragment4);
                fragment4.getPresenter().onRevealClicked();
                return;
            case 5:
                PelroTixFragment fragment5 = (PelroTixFragment) target;
                int i5 = PelroTixFragment.INITIAL_INDEX;
                rs.j_2.f("this$0", fragment5);
                PelroTixPresenter presenter5 = fragment5.presenter;
                // A null presenter is handled the same way as in kind 1.
                if (presenter5 != null) {
                    presenter5.onItemsUpdated();
                    return;
                } else {
                    rs.j_2.m("presenter");
                    throw null;
                }
            case 6:
                CheckoutFragment fragment6 = (CheckoutFragment) target;
                int i6 = CheckoutFragment.INITIAL_FLAGS;
                rs.j_2.f("this$0", fragment6);
                fragment6.getPresenter9().onCheckoutActionClicked();
                return;
            case 7:
                // Unlike the other kinds, the target here is a view binding rather than a
                // fragment, and the click clears its input field.
                LiveScoreMatchItemBinding binding7 = (LiveScoreMatchItemBinding) target;
                int i7 = ShopSearchMainFragment.DEFAULT_INT;
                rs.j_2.f("$this_apply", binding7);
                ((TextInputEditText) binding7.inputField).setText((CharSequence) null);
                return;
            default:
                // Reached for kind 8 and for any out-of-range kind, including negative values.
                EmailConsentFragment fragment8 = (EmailConsentFragment) target;
                int i8 = EmailConsentFragment.INITIAL_FLAG;
                rs.j_2.f("this$0", fragment8);
                fragment8.getPresenter().onConsentActionClicked();
                return;
        }
    }
}
