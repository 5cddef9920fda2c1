/*
 * Sends a click to one of many screens according to kind, with target holding the fragment,
 * binding, view holder or search field that the branch expects. Most branches pass the tap to a
 * presenter method. The rest clear a text field, trigger a spinner, or forward a list row click to
 * the adapter's b_2 object. Branches that read a late-initialized presenter field throw
 * UninitializedPropertyAccessException when clicked before that field is set.
 */
package app.challenges.discovery;

import android.support.v4.media.b_2;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import app.ui.binding.LandingBinding;
import app.ui.binding.SelectPlayerMainBinding;

import app.drop.ui.DropFragment;
import app.drop.ui.DropPopularEvents;

import app.error.BaseRecyclerViewAdapter;
import app.lineup.selectplayer.SelectPlayerMainFragment;
import app.playerprofile.PerformanceSpinnerHolder;
import app.trivia.TriviaSingleOptionFragment;
import app.challenges.summary2.ChallengeSummaryFragment;
import app.challenges.summary2.ChallengeSummaryPresenter;
import app.country.CountrySelectFragment;
import app.userprofile.UserProfileAdapter;
import app.galvonex.GalvoNexFragment;
import app.galvonex.GalvoNexPresenter;
import app.belrarex.MainBelraRexFragment;
import app.ar.ArFragment;
import app.ar.ArPresenter;
import accountdelete.AccountDeleteFragment;
import app.bottomsheet.CheckoutYourBrokeFragment;
import shop.HeaderItemViewHolder;
import bradania.MainBradaNiaFragment;
import bradania.BradaNiaSelectorView;
import app.landing.LandingPageFragment;
import onboarding.skin.BodySkinFragment;
import onboarding.skin.SkinPresenter;
import search.SearchField;
import shop.main.ShopMainFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 to 17 each have a branch, and any other value goes to
     * the SearchField branch.
     */
    public final int kind;
    /**
     * Cast to the type the chosen branch needs; a mismatch throws ClassCastException when clicked.
     */
    public final Object target;

    public ClickHandler(final int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                DiscoveryFragment fragment = (DiscoveryFragment) this.target;
                int initialTab = DiscoveryFragment.initialTab;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A score tap on the discovery screen goes straight to its presenter.
                fragment.getPresenter().onScoreClicked();
                break;
            }
            case 1: {
                SelectPlayerMainBinding binding = (SelectPlayerMainBinding) this.target;
                int defaultIndex = SelectPlayerMainFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Setting null text empties the query field on the player selection screen.
                binding.editQuery.setText((CharSequence) null);
                break;
            }
            case 2: {
                LandingBinding binding = (LandingBinding) this.target;
                int defaultPosition = PerformanceSpinnerHolder.$stable;
                // imageClubHome is cast to Spinner, so that view must be a Spinner at runtime;
                // performClick acts like a user tap on it.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                ((Spinner) binding.imageClubHome).performClick();
                break;
            }
            case 3: {
                GalvoNexFragment fragment = (GalvoNexFragment) this.target;
                int initialProgress = GalvoNexFragment.INITIAL_PROGRESS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                GalvoNexPresenter presenter = fragment.presenter;
                // presenter is a late-initialized field. Null here means it was never set, and the
                // click throws instead of calling submitRating.
                if(presenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }

                presenter.submitRating();
                break;
            }
            case 4: {
                TriviaSingleOptionFragment fragment = (TriviaSingleOptionFragment) this.target;
                int initialIndex = TriviaSingleOptionFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Tapping this view always selects option index 0.
                fragment.getPresenter().setSelectedIndex(0);
                break;
            }
            case 5: {
                ChallengeSummaryFragment fragment = (ChallengeSummaryFragment) this.target;
                int initialFlags = ChallengeSummaryFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChallengeSummaryPresenter presenter = fragment.presenter;
                // When the presenter is set, the share action runs and the method returns early;
                // otherwise the uninitialized-property error is thrown.
                if(presenter != null) {
                    presenter.onShareClicked();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            case 6: {
                CountrySelectFragment fragment = (CountrySelectFragment) this.target;
                int initialValue = CountrySelectFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPresenter().hideProgress();
                break;
            }
            case 7: {
                final UserProfileAdapter.AvatarViewHolder holder = (UserProfileAdapter.AvatarViewHolder) this.target;
                int viewType = UserProfileAdapter.AvatarViewHolder.$stable;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Uses the same guard as the list branches in AdapterClickHandler, but takes the
                // adapter from the holder's getBindingAdapter. Clicks on an unbound holder
                // (position -1) or with no b_2 set are dropped.
                int pos = holder.getAdapterPosition();
                if(pos > -1) {
                    BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) holder.getBindingAdapter();
                    b_2 listener = adapter.getMediaSession();
                    if(listener != null) {
                        Intrinsics.checkNotNullExpressionValue(view, "it");
                        listener.i1(adapter, holder, view, pos);
                        return;
                    }
                }
                break;
            }
            case 8: {
                ArFragment fragment = (ArFragment) this.target;
                int defaultFlag = ArFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArPresenter presenter = fragment.presenter;
                if(presenter != null) {
                    // Same presenter-or-throw pattern as kind 5, forwarding to onViewReady3.
                    presenter.onViewReady3();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            case 9: {
                MainBelraRexFragment fragment = (MainBelraRexFragment) this.target;
                int initialFlag = MainBelraRexFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getPresenter().onBagOpened();
                break;
            }
            case 10: {
                AccountDeleteFragment fragment = (AccountDeleteFragment) this.target;
                int initialState = AccountDeleteFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Asks the account deletion presenter to handle the delete button.
                fragment.getPresenter().onDeleteAccountClicked();
                break;
            }
            case 11: {
                final HeaderItemViewHolder holder = (HeaderItemViewHolder) this.target;
                int defaultType = HeaderItemViewHolder.DEFAULT_TYPE;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                // Unlike kind 7, the position goes to h1 without a range check, and the adapter
                // comes from holder.getAdapter().
                BaseRecyclerViewAdapter adapter = holder.getAdapter();
                b_2 listener = adapter.getMediaSession();
                if(listener != null) {
                    listener.h1(adapter, holder, holder.getAdapterPosition());
                    return;
                }
                break;
            }
            case 12: {
                MainBradaNiaFragment fragment = (MainBradaNiaFragment) this.target;
                int requestCode = MainBradaNiaFragment.REQUEST_CODE_NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The presenter field is typed as BradaNiaSelectorView; when it is unset, the
                // click throws as in kind 3.
                BradaNiaSelectorView presenter = fragment.presenter;
                if(presenter != null) {
                    presenter.onButtonClicked();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            case 13: {
                CheckoutYourBrokeFragment fragment = (CheckoutYourBrokeFragment) this.target;
                int unsetValue = CheckoutYourBrokeFragment.UNSET_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Forwards the tap to onEldeLinClicked on the checkout presenter.
                fragment.getPresenter().onEldeLinClicked();
                break;
            }
            case 14: {
                DropFragment fragment = (DropFragment) this.target;
                int defaultFlags = DropFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The drop screen's popular tap follows the same presenter-or-throw pattern.
                DropPopularEvents presenter = fragment.presenter;
                if(presenter != null) {
                    presenter.onPopularTapped();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            case 15: {
                ShopMainFragment fragment = (ShopMainFragment) this.target;
                int defaultTabIndex = ShopMainFragment.DEFAULT_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Asks the shop presenter to show its content view.
                fragment.getPresenter().showContent();
                break;
            }
            case 16: {
                LandingPageFragment fragment = (LandingPageFragment) this.target;
                int defaultFlag = LandingPageFragment.$stable;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Calls the presenter's onResume from a tap, separately from the fragment
                // lifecycle.
                fragment.getPresenter().onResume();
                break;
            }
            case 17: {
                BodySkinFragment fragment = (BodySkinFragment) this.target;
                int initialSkinState = BodySkinFragment.INITIAL_SKIN_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SkinPresenter presenter = fragment.presenter;
                if(presenter != null) {
                    // Selects the right-hand skin option.
                    presenter.onRightSkinSelected();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            default: {
                // Any kind not listed above is a search field clear button: the text is emptied in
                // place, then onCleared runs. With no EditText attached, the click does nothing,
                // and onCleared is not called either.
                SearchField searchHeaderView = (SearchField) this.target;
                EditText editText = searchHeaderView.editText;
                if(editText != null) {
                    Editable text = editText.getText();
                    if(text != null) {
                        // clear() empties the existing Editable instead of replacing it with a new
                        // text object.
                        text.clear();
                    }

                    searchHeaderView.onCleared();
                    return;
                }
                break;
            }
        }

    }
}
