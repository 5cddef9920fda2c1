/*
 * Routes dialog choices to the wardrobe presenter and then dismisses the dialog.
 */
package wardrobe;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener{
	 
    public final WardrobeFragment owner;

    public DialogClickListener(WardrobeFragment wardrobeFragment){
		owner = wardrobeFragment;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which){
		WardrobeFragment wardrobeFragment = owner;
		// Item 0 confirms and item 1 cancels. Negative button codes and other indexes call
		// neither, but the dialog is still dismissed.
		if (which != 0){
			if (which == 1){
				wardrobeFragment.getPresenter().onCancel();
			}
		} else {
			wardrobeFragment.getPresenter().onConfirm();
		}
		 if (dialog != null){
			dialog.dismiss();
		}
		}
	
}
