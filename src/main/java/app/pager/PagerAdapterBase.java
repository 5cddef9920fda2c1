/*
 * Declares the callbacks a pager adapter must supply: creating, removing and identifying page
 * objects, bracketing updates, titles and saved state. It also carries a DataSetObservable for
 * observers.
 */
package app.pager;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapterBase {

    /**
     * Holds registered DataSetObservers. It is created once per adapter and, being final, is never
     * replaced.
     */
    public final DataSetObservable observable;

    public PagerAdapterBase() {
        observable = new DataSetObservable();
    }

    public abstract void notifyPagesLoaded(ViewGroup container);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void removeItem(int position, Object object);

    public abstract void setPrimaryItem(Object object);

    public abstract void startUpdate();

    public abstract void finishUpdate();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract CharSequence getPageTitle(int position);

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable state, ClassLoader loader);
}
