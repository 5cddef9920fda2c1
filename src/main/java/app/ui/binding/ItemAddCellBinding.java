/*
 * A three-slot holder whose slots are typed Object, so each use casts them to the shape it
 * expects. The getters cast the second and third slots to the team stats row types. get() treats
 * the third slot as a provider of a Context and builds the update manager from it. Using a getter
 * in the wrong shape fails with ClassCastException.
 */
package app.ui.binding;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import javax.inject.Provider;

/**
 * Merged holder with three slots. As the add cell of a large player card (cell_btn_add) it holds
 * the cell's root, its label and its add image; as the team stats row of the stadium user screen
 * it holds the row's root, its label cell and its stats block. The shrinker also merged Play in-app
 * update's provider of the update manager into it: then the slots hold the providers of the update
 * service, the update-info reader and the context.
 */
public final class ItemAddCellBinding implements Provider<Object> {
    public final Object root;
    public final Object textLabel;
    public final Object imgAdd;

    public ItemAddCellBinding(Object root, Object textLabel, Object imgAdd) {
        this.root = root;
        this.textLabel = textLabel;
        this.imgAdd = imgAdd;
    }

    /** The label cell, in the team stats row shape. */
    public LabelCellBinding getCellLabel() {
        return (LabelCellBinding) textLabel;
    }

    /** The stats block, in the team stats row shape. */
    public TeamStatsBinding getStats() {
        return (TeamStatsBinding) imgAdd;
    }

    /** The update manager, in the provider shape; the library's factory builds its parts itself. */
    @Override
    public Object get() {
        // The provider is asked for its context on every call, and that context is passed to the
        // factory.
        return AppUpdateManagerFactory.create((Context) ((Provider<?>) imgAdd).get());
    }
}
