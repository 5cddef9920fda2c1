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

import rs.j_2;

/**
 * One click listener serving many screens; id selects the branch and it must be the matching owner
 * type, or the cast throws ClassCastException.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    public final int id;
    public final Object it;

    public ViewClickDispatcher(int i, Object obj) {
        this.id = i;
        this.it = obj;
    }

    @Override
    public final void onClick(View view) {
        // Only read by branch 10, where a position of -1 clears it.
        boolean validPosition = true;
        // Any id outside 0 to 13 falls to the default branch, so it must then hold a
        // DresserFragment.
        switch (this.id) {
            case 0:
                AirdropFragment airdropFragment = (AirdropFragment) this.it;
                int defaultIndex = AirdropFragment.DEFAULT_INDEX;
                // Fails fast if the captured owner is null, before any field is read.
                j_2.f("this$0", airdropFragment);
                AirdropPresenter airdropPresenter = airdropFragment.presenter;
                // A presenter still null on click is a hard error: j_2.m is called with the field
                // name and the branch never returns normally.
                if (airdropPresenter != null) {
                    airdropPresenter.presentItems();
                    return;
                } else {
                    j_2.m("presenter");
                    throw null;
                }
            case 1:
                DiscoveryFragment discoveryFragment = (DiscoveryFragment) this.it;
                int initialTab = DiscoveryFragment.initialTab;
                j_2.f("this$0", discoveryFragment);
                discoveryFragment.getPresenter().onButtonClicked();
                return;
            case 2:
                TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment) this.it;
                int answerIndexStart = TriviaSingleOptionFragment.ANSWER_INDEX_START;
                j_2.f("this$0", triviaSingleOptionFragment);
                // Always reports option 3, whatever the button or view.
                triviaSingleOptionFragment.getPresenter().onOptionClicked(3);
                return;
            case 3:
                TopFiveFragment topFiveFragment = (TopFiveFragment) this.it;
                int initialPosition = TopFiveFragment.INITIAL_POSITION;
                j_2.f("this$0", topFiveFragment);
                WallContentPresenter wallContentPresenter = topFiveFragment.presenter;
                if (wallContentPresenter != null) {
                    // This click stops the wall content presenter rather than forwarding a button
                    // event.
                    wallContentPresenter.onStop();
                    return;
                } else {
                    j_2.m("presenter");
                    throw null;
                }
            case 4:
                ChallengeSummaryFragment challengeSummaryFragment = (ChallengeSummaryFragment) this.it;
                int summaryDefaultIndex = ChallengeSummaryFragment.DEFAULT_INDEX;
                j_2.f("this$0", challengeSummaryFragment);
                ChallengeSummaryPresenter challengeSummaryPresenter = challengeSummaryFragment.presenter;
                if (challengeSummaryPresenter != null) {
                    challengeSummaryPresenter.onShareClicked();
                    return;
                } else {
                    j_2.m("presenter");
                    throw null;
                }
            case 5:
                UserProfileAdapter.AvatarViewHolder avatarViewHolder = (UserProfileAdapter.AvatarViewHolder) this.it;
                int viewType = UserProfileAdapter.AvatarViewHolder.VIEW_TYPE;
                j_2.f("this$0", avatarViewHolder);
                // A negative position means the holder is no longer bound to an adapter item, so
                // the click is dropped.
                int position = avatarViewHolder.g();
                if (position > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter = avatarViewHolder.adapter;
                    // With no listener set on the adapter the click is silently ignored.
                    android.support.v4.media.b_2 mediaSession = baseRecyclerViewAdapter.mediaSession;
                    if (mediaSession != null) {
                        j_2.e("it", view);
                        mediaSession.i1(baseRecyclerViewAdapter, avatarViewHolder, view, position);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                MainBelraRexFragment mainBelraRexFragment = (MainBelraRexFragment) this.it;
                int initialFlag = MainBelraRexFragment.INITIAL_FLAG;
                j_2.f("this$0", mainBelraRexFragment);
                mainBelraRexFragment.getPresenter().onButtonClicked();
                return;
            case 7:
                SettingsFragment settingsFragment = (SettingsFragment) this.it;
                int settingsDefaultIndex = SettingsFragment.DEFAULT_INDEX;
                j_2.f("this$0", settingsFragment);
                settingsFragment.getPresenter().onButtonClicked();
                return;
            case 8:
                WardrobeFragment wardrobeFragment = (WardrobeFragment) this.it;
                int wardrobeDefaultIndex = WardrobeFragment.DEFAULT_INDEX;
                j_2.f("this$0", wardrobeFragment);
                wardrobeFragment.getPresenter().onButtonClicked();
                return;
            case 9:
                ShopItemViewHolder shopItemViewHolder = (ShopItemViewHolder) this.it;
                int shopViewType = ShopItemViewHolder.viewType;
                j_2.f("this$0", shopItemViewHolder);
                // Same position guard as branch 5; this listener form takes no view argument.
                int position2 = shopItemViewHolder.g();
                if (position2 > -1) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter2 = shopItemViewHolder.adapter;
                    android.support.v4.media.b_2 mediaSession2 = baseRecyclerViewAdapter2.mediaSession;
                    if (mediaSession2 != null) {
                        mediaSession2.h1(baseRecyclerViewAdapter2, shopItemViewHolder, position2);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                DropDetailsViewHolder dropDetailsViewHolder = (DropDetailsViewHolder) this.it;
                int noPosition = DropDetailsViewHolder.NO_POSITION;
                j_2.f("this$0", dropDetailsViewHolder);
                // The view is checked for null before the position guard, so a null view fails
                // even when the position is -1.
                j_2.e("it", view);
                int position3 = dropDetailsViewHolder.g();
                // Only exactly -1 is rejected here, unlike the other holders which reject any
                // negative value.
                if (position3 == -1) {
                    validPosition = false;
                }
                if (validPosition) {
                    BaseRecyclerViewAdapter baseRecyclerViewAdapter3 = dropDetailsViewHolder.adapter;
                    android.support.v4.media.b_2 mediaSession3 = baseRecyclerViewAdapter3.mediaSession;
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
                j_2.f("this$0", orderSummaryFragment);
                OrderSummaryPresenterApi orderSummaryPresenterApi = orderSummaryFragment.presenter;
                if (orderSummaryPresenterApi != null) {
                    orderSummaryPresenterApi.onButtonClicked();
                    return;
                } else {
                    j_2.m("presenter");
                    throw null;
                }
            case 12:
                ShopMainFragment shopMainFragment = (ShopMainFragment) this.it;
                int defaultTabIndex = ShopMainFragment.DEFAULT_TAB_INDEX;
                j_2.f("this$0", shopMainFragment);
                shopMainFragment.getPresenter().onButtonClicked();
                return;
            case 13:
                LandingPageFragment landingPageFragment = (LandingPageFragment) this.it;
                int defaultFlag = LandingPageFragment.DEFAULT_FLAG;
                j_2.f("this$0", landingPageFragment);
                // This branch forwards to the login handler, not the generic button handler.
                landingPageFragment.getPresenter().onLoginClicked();
                return;
            default:
                DresserFragment dresserFragment = (DresserFragment) this.it;
                int dresserDefaultValue = DresserFragment.defaultValue;
                j_2.f("this$0", dresserFragment);
                DresserPresenterContract dresserPresenterContract = dresserFragment.presenter;
                if (dresserPresenterContract != null) {
                    dresserPresenterContract.onLetsGoClicked();
                    return;
                } else {
                    j_2.m("presenter");
                    throw null;
                }
        }
    }
}
