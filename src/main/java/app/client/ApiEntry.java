/*
 * Groups a Player, an int request code and an ApiClientHandle into one object with final fields.
 */
package app.client;

import gmsapi.ApiClientHandle;

public final class ApiEntry {
    public final Player apiManager;
    public final int requestCode;
    public final ApiClientHandle<?> api;

    public ApiEntry(Player st, int i, ApiClientHandle<?> handle) {
        this.apiManager = st;
        this.requestCode = i;
        this.api = handle;
    }
}
