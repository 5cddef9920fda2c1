/*
 * Routes clicks from many screens through one View.OnClickListener. The id picks a branch, and it
 * holds the fragment or view holder that branch acts on. Ids 0 to 13 each have a case, and every
 * other id falls to the default branch. Fragment branches call one presenter method. The view
 * holder branches (5, 9 and 10) first check the holder's adapter position, then forward the click
 * to the object the adapter returns from getMediaSession. The id and the runtime type of it must
 * be paired when the dispatcher is built, because each branch casts it to a fixed type.
 */
package airdrop;

import android.view.View;

import app.belrarex.MainBelraRexFragment;
import app.drop.ui.DropDetailsViewHolder;
import app.error.BaseRecyclerViewAdapter;
import app.landing.LandingPageFragment;
import app.settings.SettingsFragment;
import app.stadium.topfive.TopFiveFragment;
import app.stadium.wallcontent.WallContentPresenter;
import app.trivia.singleoption.TriviaSingleOptionFragment;
import app.challenges.discovery.DiscoveryFragment;
import app.userprofile.UserProfileAdapter;
import challenge.summary.ChallengeSummaryFragment;
import challenge.summary.ChallengeSummaryPresenter;
import ordersummary.OrderSummaryFragment;
import ordersummary.OrderSummaryPresenterApi;
import onboarding.dresser.DresserFragment;
import onboarding.dresser.DresserPresenterContract;
import shop.ShopItemViewHolder;
import shop.main.ShopMainFragment;
import wardrobe.WardrobeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values outside 0 to 13 reach the default branch, not an
     * error.
     */
    public final int id;
    /**
     * Target of the click; a type that does not match the branch for id makes the cast in onClick
     * throw ClassCastException.
     */
    public final Object it;

    public ViewClickDispatcher(int i, Object obj) {
        this.id = i;
        this.it = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only case 10 reads this; it starts true and is cleared there when the binding position
        // is -1.
        boolean validPosition = true;
        switch (this.id) {
            case 0:
                AirdropFragment airdropFragment = (AirdropFragment) this.it;
                int defaultIndex = AirdropFragment.DEFAULT_INDEX;
                // Fails at once, naming this$0, if the dispatcher was built with a null target.
                Intrinsics.checkNotNullParameter(airdropFragment, "this$0");
                AirdropPresenter airdropPresenter = airdropFragment.presenter;
                // A presenter still null on click is a hard error: the throw helper is called with the field
                // name and the branch never returns normally.
                if (airdropPresenter != null) {
                    // The click reaches the presenter only after the null check above, so
                    // presentItems always runs on an initialised field.
                    airdropPresenter.presentItems();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 1:
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) this.it;
                int initialTab = DiscoveryFragment.initialTab;
                Intrinsics.checkNotNullParameter(discoveryFragment, "this$0");
                // Unlike cases 0, 3, 4, 11 and the default, this branch goes through getPresenter
                // and does no null check of its own.
                discoveryFragment.getPresenter().onHelpClicked();
                return;
            case 2:
                TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment) this.it;
                int answerIndexStart = TriviaSingleOptionFragment.ANSWER_INDEX_START;
                Intrinsics.checkNotNullParameter(triviaSingleOptionFragment, "this$0");
                // The index is the literal 3, not taken from the clicked view or from
                // ANSWER_INDEX_START.
                triviaSingleOptionFragment.getPresenter().setSelectedIndex(3);
                return;
            case 3:
                TopFiveFragment topFiveFragment = (TopFiveFragment) this.it;
                int initialPosition = TopFiveFragment.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(topFiveFragment, "this$0");
                WallContentPresenter wallContentPresenter = topFiveFragment.presenter;
                if (wallContentPresenter != null) {
                    // A click on this view calls onStop on the wall content presenter, which is
                    // held in a field that is checked for null first.
                    wallContentPresenter.onStop();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 4:
                ChallengeSummaryFragment challengeSummaryFragment = (ChallengeSummaryFragment) this.it;
                int summaryDefaultIndex = ChallengeSummaryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(challengeSummaryFragment, "this$0");
                ChallengeSummaryPresenter challengeSummaryPresenter = challengeSummaryFragment.presenter;
                if (challengeSummaryPresenter != null) {
                    // Null presenters take the throwing branch below, as in case 0.
                    challengeSummaryPresenter.onShareClicked();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 5:
                UserProfileAdapter.AvatarViewHolder avatarViewHolder = (UserProfileAdapter.AvatarViewHolder) this.it;
                int viewType = UserProfileAdapter.AvatarViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(avatarViewHolder, "this$0");
                // A holder that is not bound to an adapter position reports -1, so the > -1 test
                // lets positions 0 and above through and drops the click otherwise.
                int position = avatarViewHolder.getBindingAdapterPosition();
                if (position > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter = avatarViewHolder.getAdapter();
                    // A null result from getMediaSession means no receiver is set, and the click
                    // is ignored without error.
                    android.support.v4.media.b_2 mediaSession = baseRecyclerViewAdapter.getMediaSession();
                    if (mediaSession != null) {
                        // The view is asserted non-null before forwarding, because this call
                        // passes it on, while case 9's call does not.
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        // Forwards the adapter, the holder, the clicked view and its position, for
                        // example position 2 for the third bound item.
                        mediaSession.i1(baseRecyclerViewAdapter, avatarViewHolder, view, position);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MainBelraRexFragment mainBelraRexFragment = (MainBelraRexFragment) this.it;
                int initialFlag = MainBelraRexFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(mainBelraRexFragment, "this$0");
                // Goes through getPresenter, so a missing presenter is handled by that getter and
                // not by this branch.
                mainBelraRexFragment.getPresenter().onShareClicked();
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) this.it;
                int settingsDefaultIndex = SettingsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                // A click here triggers reload on the settings presenter.
                settingsFragment.getPresenter().reload();
                return;
            case 8:
                WardrobeFragment wardrobeFragment = (WardrobeFragment) this.it;
                int wardrobeDefaultIndex = WardrobeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(wardrobeFragment, "this$0");
                wardrobeFragment.getPresenter().onButtonClicked();
                return;
            case 9:
                ShopItemViewHolder shopItemViewHolder = (ShopItemViewHolder) this.it;
                int shopViewType = ShopItemViewHolder.viewType;
                Intrinsics.checkNotNullParameter(shopItemViewHolder, "this$0");
                // Same position rule as case 5: only 0 and above continue.
                int position2 = shopItemViewHolder.getBindingAdapterPosition();
                if (position2 > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter2 = shopItemViewHolder.getAdapter();
                    android.support.v4.media.b_2 mediaSession2 = baseRecyclerViewAdapter2.getMediaSession();
                    if (mediaSession2 != null) {
                        // Unlike cases 5 and 10, this call passes no view, only the adapter, the
                        // holder and the position.
                        mediaSession2.h1(baseRecyclerViewAdapter2, shopItemViewHolder, position2);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                DropDetailsViewHolder dropDetailsViewHolder = (DropDetailsViewHolder) this.it;
                int noPosition = DropDetailsViewHolder.NO_POSITION;
                Intrinsics.checkNotNullParameter(dropDetailsViewHolder, "this$0");
                // The view is checked before the position is read, so a null view fails even when
                // the holder is unbound.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                int position3 = dropDetailsViewHolder.getBindingAdapterPosition();
                // This case tests for exactly -1 rather than using > -1; a position of 4, for
                // example, leaves validPosition true and is forwarded.
                if (position3 == -1) {
                    validPosition = false;
                }
                if (validPosition) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter3 = dropDetailsViewHolder.getAdapter();
                    android.support.v4.media.b_2 mediaSession3 = baseRecyclerViewAdapter3.getMediaSession();
                    // As in cases 5 and 9, a missing receiver ends the click silently.
                    if (mediaSession3 != null) {
                        mediaSession3.i1(baseRecyclerViewAdapter3, dropDetailsViewHolder, view, position3);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment) this.it;
                int defaultValue = OrderSummaryFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
                OrderSummaryPresenterApi orderSummaryPresenterApi = orderSummaryFragment.presenter;
                if (orderSummaryPresenterApi != null) {
                    // The buy action only runs once the presenter field has been set; otherwise
                    // the throwing branch below fires.
                    orderSummaryPresenterApi.onBuyClicked();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            case 12:
                ShopMainFragment shopMainFragment = (ShopMainFragment) this.it;
                int defaultTabIndex = ShopMainFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(shopMainFragment, "this$0");
                // showContent is called on each click, with no position or view involved.
                shopMainFragment.getPresenter().showContent();
                return;
            case 13:
                LandingPageFragment landingPageFragment = (LandingPageFragment) this.it;
                int defaultFlag = LandingPageFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(landingPageFragment, "this$0");
                // Clicks on this view go to onLoginClicked on the landing presenter.
                landingPageFragment.getPresenter().onLoginClicked();
                return;
            // Catches every id not listed above, such as 14 or -1, and treats it as a
            // DresserFragment.
            default:
                DresserFragment dresserFragment = (DresserFragment) this.it;
                int dresserDefaultValue = DresserFragment.defaultValue;
                Intrinsics.checkNotNullParameter(dresserFragment, "this$0");
                DresserPresenterContract dresserPresenterContract = dresserFragment.presenter;
                if (dresserPresenterContract != null) {
                    // Reached only with a non-null presenter; a null one throws with the field
                    // name "presenter".
                    dresserPresenterContract.onLetsGoClicked();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
        }
    }
}
