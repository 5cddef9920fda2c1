/*
 * Dispatches a click to one form action on the object in target, with index choosing among fifteen
 * handlers. They cover presenter calls, list item clicks, dismissing the keyboard before
 * onboarding continues, and a password visibility toggle. onClick switches on index, and each
 * handler casts target to its expected type, so a mismatched pair throws ClassCastException.
 * Handlers for fragments and holders first pass target through checkNotNullParameter, which throws
 * on null.
 */
package app.challenges.discovery;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v4.media.b_2;

import androidx.fragment.app.FragmentActivity;

import app.ui.binding.FragmentOnboardingUsernameBinding;

import app.util.ActivityLauncher;
import kotlin.jvm.internal.Intrinsics;
import hl.PasswordToggle;
import app.error.BaseRecyclerViewAdapter;
import app.userprofile.UserProfileAdapter;
import app.drop.ui.DropDetailsViewHolder;
import ordersummary.OrderSummaryFragment;
import ordersummary.OrderSummaryPresenterApi;
import wardrobe.WardrobeFragment;
import app.redeem2.RedeemFragment;
import app.redeem2.RedeemPresenterContract;
import app.belrarex.MainBelraRexFragment;
import app.country.CountrySelectFragment;
import shop.main.ShopMainFragment;
import app.landing.LandingPageFragment;
import app.onboarding.hilt.UsernameFragment;
import app.teamscore.TeamScoreFragment;
import trivia.TriviaMultipleOptionFragment;
import trivia.EmptyTriviaPresenter;
import app.lineup.selectplayer.SelectPlayerMainFragment;
import app.lineup.selectplayer.SlotSelectionPresenter;

/**
 * Click listener for form actions on several screens, chosen by {@code index}.
 */
public final class FormClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values outside 0 to 13, such as 20 or -3, select the password toggle
     * handler.
     */
    public final int index;
    /**
     * The object acted on; each handler expects a different concrete type.
     */
    public final Object target;

    public FormClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    private void onClickIndex0(View view)
    {
        int defaultTab = DiscoveryFragment.initialTab;
        DiscoveryFragment discoveryFragment = (DiscoveryFragment)target;
        // Throws when target is null, before the presenter is fetched.
        Intrinsics.checkNotNullParameter(discoveryFragment, "this$0");
        discoveryFragment.getPresenter().onEnterAnimationEnd();
    }
    private void onClickIndex1(View view)
    {
        int defaultIndex = SelectPlayerMainFragment.DEFAULT_INDEX;
        SelectPlayerMainFragment selectPlayerMainFragment = (SelectPlayerMainFragment)target;
        Intrinsics.checkNotNullParameter(selectPlayerMainFragment, "this$0");
        SlotSelectionPresenter presenter = selectPlayerMainFragment.presenter;
        // clearSelection runs only once the presenter field is assigned. A null field throws an
        // uninitialized-property exception, and throw null makes sure the branch never falls
        // through.
        if (presenter != null) {
            presenter.clearSelection();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
    private void onClickIndex2(View view) {
        int defaultIndex = TeamScoreFragment.$stable;
        TeamScoreFragment teamScoreFragment = (TeamScoreFragment)target;
        Intrinsics.checkNotNullParameter(teamScoreFragment, "this$0");
        teamScoreFragment.getPresenter().onRefresh();
    }
    private void onClickIndex3(View view)
    {
        int answerIndexStart = TriviaMultipleOptionFragment.ANSWER_INDEX_START;
        TriviaMultipleOptionFragment triviaMultipleOptionFragment = (TriviaMultipleOptionFragment)target;
        Intrinsics.checkNotNullParameter(triviaMultipleOptionFragment, "this$0");
        EmptyTriviaPresenter presenter = triviaMultipleOptionFragment.presenter;
        // Same presenter guard as the player selection handler, here before refreshView.
        if (presenter != null) {
            presenter.refreshView();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
    private void onClickIndex4(View view)
    {
        int defaultIndex = CountrySelectFragment.DEFAULT_INDEX;
        CountrySelectFragment countrySelectFragment = (CountrySelectFragment)target;
        Intrinsics.checkNotNullParameter(countrySelectFragment, "this$0");
        countrySelectFragment.getPresenter().showEmptyState();
    }
    private void onClickIndex5(View view) {
        UserProfileAdapter.AvatarViewHolder avatarViewHolder = (UserProfileAdapter.AvatarViewHolder)target;
        int viewType  = UserProfileAdapter.AvatarViewHolder.$stable;
        Intrinsics.checkNotNullParameter(avatarViewHolder, "this$0");
        int position = avatarViewHolder.getPosition();
        // Positions of -1 or lower are dropped, as is a click when getMediaSession gives no
        // listener.
        if (position > -1) {
            // getBindingAdapter is cast to BaseRecyclerViewAdapter, so a holder bound to any other
            // adapter type throws ClassCastException here.
            b_2 listener = ((BaseRecyclerViewAdapter) avatarViewHolder.getBindingAdapter()).getMediaSession();
            if (listener != null) {
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Passes the binding adapter, the holder, the view and the position to i1, in that
                // order.
                listener.i1(avatarViewHolder.getBindingAdapter(), avatarViewHolder, view, position);
            }
        }
    }
    private void onClickIndex6(View view)
    {
        int initialFlag = MainBelraRexFragment.INITIAL_FLAG;
        MainBelraRexFragment mainBelraRexFragment = (MainBelraRexFragment)target;
        Intrinsics.checkNotNullParameter(mainBelraRexFragment, "this$0");
        mainBelraRexFragment.getPresenter().onBackPressed();
    }
    private void onClickIndex7(View view)
    {
        int defaultIndex = WardrobeFragment.DEFAULT_INDEX;
        WardrobeFragment wardrobeFragment = (WardrobeFragment)target;
        Intrinsics.checkNotNullParameter(wardrobeFragment, "this$0");
        wardrobeFragment.getPresenter().onCancel();
    }
    private void onClickIndex8(View view)
    {
        int initialValue = RedeemFragment.INITIAL_VALUE;
        RedeemFragment redeemFragment = (RedeemFragment)target;
        Intrinsics.checkNotNullParameter(redeemFragment, "this$0");
        RedeemPresenterContract presenter = redeemFragment.presenter;
        if (presenter != null) {
            presenter.onClaimClicked();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
    private void onClickIndex9(View view) {
        DropDetailsViewHolder dropDetailsViewHolder = (DropDetailsViewHolder)target;
        int noPosition = DropDetailsViewHolder.NO_POSITION;
        Intrinsics.checkNotNullParameter(dropDetailsViewHolder, "this$0");
        // Unlike the avatar handler, this one checks the view before reading the position, and it
        // filters out only -1 exactly.
        Intrinsics.checkNotNullExpressionValue(view, "it");
        int position = dropDetailsViewHolder.getPosition();
        if (position != -1) {
            // The adapter comes from getAdapter rather than getBindingAdapter, and it is passed to
            // i1 along with the holder, the view and the position.
            BaseRecyclerViewAdapter baseRecyclerViewAdapter = dropDetailsViewHolder.getAdapter();
            b_2 onItemClickListener = baseRecyclerViewAdapter.getMediaSession();
            if (onItemClickListener != null)
                onItemClickListener.i1(baseRecyclerViewAdapter, dropDetailsViewHolder, view, position);
        }
    }
    private void onClickIndex10(View view)
    {
        int defaultValue = OrderSummaryFragment.DEFAULT_VALUE;
        OrderSummaryFragment orderSummaryFragment = (OrderSummaryFragment)target;
        Intrinsics.checkNotNullParameter(orderSummaryFragment, "this$0");
        OrderSummaryPresenterApi presenter = orderSummaryFragment.presenter;
        // onBuyClicked runs only with an assigned presenter; otherwise the click ends in an
        // exception.
        if (presenter != null) {
            presenter.onBuyClicked();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
    private void onClickIndex11(View view)
    {
        int defaultTabIndex = ShopMainFragment.DEFAULT_TAB_INDEX;
        ShopMainFragment shopMainFragment = (ShopMainFragment)target;
        Intrinsics.checkNotNullParameter(shopMainFragment, "this$0");
        shopMainFragment.getPresenter().hideLoading();
    }
    private void onClickIndex12(View view)
    {
        int defaultFlag = LandingPageFragment.$stable;
        LandingPageFragment landingPageFragment = (LandingPageFragment)target;
        Intrinsics.checkNotNullParameter(landingPageFragment, "this$0");
        landingPageFragment.getPresenter().onLoginClicked();
    }
    private void onClickIndex13(View view)
    {
        int initialState = UsernameFragment.INITIAL_STATE;
        UsernameFragment usernameFragment = (UsernameFragment)target;
        Intrinsics.checkNotNullParameter(usernameFragment, "this$0");
        FragmentActivity activity = usernameFragment.getActivity();
        // getActivity returns null while the fragment is detached. Hiding the keyboard is then
        // skipped, but the rest of the handler still runs.
        if (activity != null) {
            ActivityLauncher.INSTANCE.hideKeyboard(activity, null);
        }
        FragmentOnboardingUsernameBinding playerControlsBinding = usernameFragment.getBinding();
        // A null binding throws here, so continuing requires the view to exist.
        Intrinsics.checkNotNull(playerControlsBinding);
        ((EditText)playerControlsBinding.editUsername).clearFocus();
        // The keyboard is hidden and the username field has lost focus before the presenter is
        // told to continue.
        usernameFragment.getPresenter().onContinueClicked();
    }

    private void onClickIndex14(View view)
    {
        PasswordToggle passwordToggle = (PasswordToggle)target;
        TextView textView = passwordToggle.inputField;
        // With no field bound there is nothing to toggle, and refresh is skipped too.
        if (textView == null) {
            return;
        }
        // Saved before the transformation is swapped, because replacing the transformation method
        // can reset the cursor. getSelectionEnd gives -1 when there is no selection.
        int selectionEnd = textView.getSelectionEnd();
        // Toggle between showing and masking the password
        if (passwordToggle.inputField != null && passwordToggle.inputField.getTransformationMethod() instanceof PasswordTransformationMethod)
        {
            // Taken only when the field is currently masked: removing the transformation shows the
            // characters.
            passwordToggle.inputField.setTransformationMethod(null);
        } else
        {
            // Any other state, including no transformation at all, gets the shared masking
            // instance.
            passwordToggle.inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Restores the saved end only when one existed. For example, an end of 5 puts the cursor
        // back at 5, while -1 leaves the selection as the toggle left it.
        if (selectionEnd >= 0)
        {
            passwordToggle.inputField.setSelection(selectionEnd);
        }
        passwordToggle.refresh();
    }

    public void onClick(View view){
        // For example, index 10 casts target to OrderSummaryFragment and calls onBuyClicked, while
        // index 14 or any unlisted value toggles the password field.
        switch (index) {
            case 0: onClickIndex0(view);return;
            case 1: onClickIndex1(view);return;
            case 2: onClickIndex2(view);return;
            case 3: onClickIndex3(view);return;
            case 4: onClickIndex4(view);return;
            case 5: onClickIndex5(view);return;
            case 6: onClickIndex6(view);return;
            case 7: onClickIndex7(view);return;
            case 8: onClickIndex8(view);return;
            case 9: onClickIndex9(view);return;
            case 10: onClickIndex10(view);return;
            case 11: onClickIndex11(view);return;
            case 12: onClickIndex12(view);return;
            case 13: onClickIndex13(view);return;
            default: onClickIndex14(view);return;
        }
    }
}
