/*
 * Pending result bound to a DiscoveryView whose b override hands back the given Status itself as
 * the result.
 */
package app.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import gmsapi.ApiResult;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult(DiscoveryView googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final ApiResult b(Status status) {
        return status;
    }
}
