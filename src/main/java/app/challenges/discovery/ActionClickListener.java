/*
 * Routes a view click to one action on the object held in target, with index picking which of ten
 * handlers runs. onClick switches on index, and each handler casts target to the type it expects
 * before calling one presenter or listener method on it. The index and target passed to the
 * constructor must therefore match, or the cast throws ClassCastException. Both fields are final,
 * so an instance keeps performing the same action.
 */
package app.challenges.discovery;

import android.support.v4.media.b_2;
import android.view.View;

import app.superpower2.SelectSuperpowerFragment;
import app.trivia.singleoption.TriviaSingleOptionFragment;
import app.userprofile.UserProfileAdapter;
import app.belrarex.MainBelraRexFragment;
import wardrobe.WardrobeFragment;
import talnotor.UpgradeConfirmationFragment;
import talnotor.UpgradePresenter;
import app.checkout.CheckoutDoneFragment;
import app.checkout.CheckoutDonePresenterContract;
import shop.main.ShopMainFragment;
import app.login.LoginFragment;
import rs.Intrinsics;

/**
 * Click listener that forwards a click to one of several screens, chosen by {@code index}.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the handler in onClick: 0 through 8 have their own handlers, and every other value,
     * including negatives, falls to the login handler.
     */
    public final int index;
    /**
     * The receiver of the action; its runtime type must be the one the handler for index casts to.
     */
    public final Object target;

    public ActionClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    private void onClickIndex0(View view)
    {
        DiscoveryFragment discoveryFragment = (DiscoveryFragment)target;
        int defaultTab = DiscoveryFragment.initialTab;
        Intrinsics.f("this$0", discoveryFragment);
        discoveryFragment.getPresenter().onPrimaryClick();
    }

    private void onClickIndex1(View view)
    {
        SelectSuperpowerFragment selectSuperpowerFragment = (SelectSuperpowerFragment)target;
        int initialIndex = SelectSuperpowerFragment.initialIndex;
        Intrinsics.f("this$0", selectSuperpowerFragment);
        selectSuperpowerFragment.getPresenter().onSubmit();
    }

    private void onClickIndex2(View view)
    {
        int answerIndexStart = TriviaSingleOptionFragment.ANSWER_INDEX_START;
        TriviaSingleOptionFragment triviaSingleOptionFragment = (TriviaSingleOptionFragment)target;
        Intrinsics.f("this$0", triviaSingleOptionFragment);
        // Option number 2 is fixed here, so this handler reports the same choice whichever view
        // was clicked.
        triviaSingleOptionFragment.getPresenter().onOptionSelected(2);
    }

    private void onClickIndex3(View view)
    {
        UserProfileAdapter.AvatarViewHolder avatarViewHolder = (UserProfileAdapter.AvatarViewHolder)target;
        int viewType = UserProfileAdapter.AvatarViewHolder.VIEW_TYPE;
        Intrinsics.f("this$0", avatarViewHolder);
        int position = avatarViewHolder.getPosition();
        // Only positions above -1 reach the listener. A holder reporting -1 ignores the click, and
        // so does an adapter whose itemClickListener is null.
        if (position > -1) {
            b_2 listener = avatarViewHolder.adapter.itemClickListener;
            if (listener != null) {
                Intrinsics.e("it", view);
                // Forwards the adapter, the holder, the clicked view and the checked position, in
                // that order.
                listener.i1(avatarViewHolder.adapter, avatarViewHolder, view, position);
            }
        }
    }

    private void onClickIndex4(View view)
    {
        int initialFlag = MainBelraRexFragment.INITIAL_FLAG;
        MainBelraRexFragment mainBelraRexFragment = (MainBelraRexFragment)target;
        Intrinsics.f("this$0", mainBelraRexFragment);
        mainBelraRexFragment.getPresenter().onOpenClicked();
    }

    private void onClickIndex5(View view)
    {
        int defaultIndex = WardrobeFragment.DEFAULT_INDEX;
        WardrobeFragment wardrobeFragment = (WardrobeFragment)target;
        Intrinsics.f("this$0", wardrobeFragment);
        wardrobeFragment.getPresenter().onSaveClicked();
    }

    private void onClickIndex6(View view)
    {
        int defaultFlag = UpgradeConfirmationFragment.DEFAULT_FLAG;
        UpgradeConfirmationFragment upgradeConfirmationFragment = (UpgradeConfirmationFragment)target;
        Intrinsics.f("this$0", upgradeConfirmationFragment);
        UpgradePresenter presenter = upgradeConfirmationFragment.presenter;
        // A null presenter means the field was never assigned, and the handler then throws instead
        // of returning. The throw null makes sure this branch cannot fall through: if the helper
        // call ever returns, a NullPointerException is raised.
        if (presenter != null) {
            presenter.onCloseRequested();
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    private void onClickIndex7(View view)
    {
        int defaultIndex = CheckoutDoneFragment.defaultIndex;
        CheckoutDoneFragment checkoutDoneFragment = (CheckoutDoneFragment)target;
        Intrinsics.f("this$0", checkoutDoneFragment);
        CheckoutDonePresenterContract presenter = checkoutDoneFragment.presenter;
        // Same guard as the upgrade handler: onClose runs only when the presenter is set, and
        // otherwise an exception ends the click.
        if (presenter != null) {
            presenter.onClose();
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    private void onClickIndex8(View view)
    {
        int defaultTabIndex = ShopMainFragment.DEFAULT_TAB_INDEX;
        ShopMainFragment shopMainFragment = (ShopMainFragment)target;
        Intrinsics.f("this$0", shopMainFragment);
        shopMainFragment.getPresenter().onBackClicked();
    }

    private void onClickIndex9(View view)
    {
        int initialValue = LoginFragment.INITIAL_VALUE;
        LoginFragment loginFragment = (LoginFragment)target;
        Intrinsics.f("this$0", loginFragment);
        loginFragment.getLoginPresenter().onLoginClicked();
    }

    public void onClick(View view){
        // For example, index 4 calls onOpenClicked on the BelraRex fragment, while index 42 takes
        // the default arm and casts target to LoginFragment.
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
            default: onClickIndex9(view);return;
        }
    }
}
