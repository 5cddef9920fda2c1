/*
 * Callbacks for per-stream priority, settings and push-promise frames. SettingsInfo and
 * PushPromiseInfo are marker interfaces.
 */
package app.http2;

public interface FrameListener {
    void onPriority(int streamId, int streamDependency, short weight, boolean exclusive);

    void onSettings(SettingsInfo settings);

    boolean onPushPromise(int streamId, PushPromiseInfo info);

    public interface PushPromiseInfo {
    }

    public interface SettingsInfo {
    }
}
