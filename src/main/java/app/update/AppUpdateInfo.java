/*
 * Holds one snapshot of update availability, download byte counts and up to four pending intents,
 * and picks the intent that fits a set of options. getPendingIntent reads the update type from the
 * options and prefers the plain intent for that type. It falls back to the asset-pack intent only
 * when deletion is allowed and the bytes downloaded do not exceed the total. launchRequested is
 * the one mutable field: the manager sets it and refuses any further launch from this snapshot
 * while it stays set.
 */
package app.update;

import android.app.PendingIntent;

public final class AppUpdateInfo {
    public final int availability;
    public final long bytesDownloaded;
    public final PendingIntent flexibleAssetPackIntent;
    public final PendingIntent flexibleIntent;
    public final PendingIntent immediateAssetPackIntent;
    public final PendingIntent immediateIntent;
    public boolean launchRequested = false;
    public final long totalBytesToDownload;

    public AppUpdateInfo(int availability, long bytesDownloaded, long totalBytesToDownload, PendingIntent flexibleIntent, PendingIntent immediateIntent, PendingIntent flexibleAssetPackIntent, PendingIntent immediateAssetPackIntent) {
        this.availability = availability;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.flexibleIntent = flexibleIntent;
        this.immediateIntent = immediateIntent;
        this.flexibleAssetPackIntent = flexibleAssetPackIntent;
        this.immediateAssetPackIntent = immediateAssetPackIntent;
    }

    /**
     * Type 0 selects the immediate intents and type 1 the flexible ones; any other type yields
     * null. Example: type 0, a null immediateIntent, deletion allowed and 40 of 100 bytes
     * downloaded return immediateAssetPackIntent, while 120 of 100 return null.
     */
    public PendingIntent getPendingIntent(AppUpdateOptionsImpl appUpdateOptionsImpl) {
        int updateType = appUpdateOptionsImpl.appUpdateType;
        if (updateType == 0) {
            PendingIntent pendingIntent = this.immediateIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            if (appUpdateOptionsImpl.allowAssetPackDeletion && this.bytesDownloaded <= this.totalBytesToDownload) {
                return this.immediateAssetPackIntent;
            }
        } else if (updateType == 1) {
            PendingIntent pendingIntent2 = this.flexibleIntent;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
            if (appUpdateOptionsImpl.allowAssetPackDeletion && this.bytesDownloaded <= this.totalBytesToDownload) {
                return this.flexibleAssetPackIntent;
            }
        }
        return null;
    }
}
