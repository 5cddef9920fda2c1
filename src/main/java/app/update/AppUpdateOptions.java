/*
 * Builds update options: forUpdateType records both required properties in a bitmask, throws an
 * error naming any that are missing, and returns options carrying the given type.
 */
package app.update;

public abstract class AppUpdateOptions {
    public abstract boolean allowAssetPackDeletion();

    public abstract int appUpdateType();

    public static AppUpdateOptionsImpl forUpdateType(int updateType) {
        // Bitmask of the required properties that have been set.
        byte withType = (byte) (0 | 1);
        byte withAll = (byte) (withType | 2);
        if (withAll != 3) {
            StringBuilder missing = new StringBuilder();
            if ((withType & 1) == 0) {
                missing.append(" appUpdateType");
            }
            if ((withAll & 2) == 0) {
                missing.append(" allowAssetPackDeletion");
            }
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
        // Asset-pack deletion is always false here, so AppUpdateInfo never returns an asset-pack
        // intent for options made this way.
        return new AppUpdateOptionsImpl(updateType, false);
    }
}
