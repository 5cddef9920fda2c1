/*
 * Turns a finished task into a telemetry record and posts it to the manager's handler. onComplete
 * first checks that reporting is allowed, then looks up the connection for the API and reports
 * only when its client is a BaseClient. Sampling limits come from the root config, narrowed by
 * findMatchingConfig when the client has connection info and is not connecting, or fall back to
 * fixed defaults when there is no root config. The task outcome becomes a status code and a
 * connection code, and timing is attached only when enabled.
 */
package app.client;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.Status;

import gmsapi.ApiDefinition;
import gmsapi.ApiStatusException;
import gmsbase.ConnectionOutcome;
import gmsinternal.BaseClient;
import gmsinternal.ConnectionInfo;
import gmsinternal.InvocationRecord;
import gmsinternal.RootTelemetryConfig;
import gmsinternal.RootTelemetryHolder;
import gmsinternal.TelemetryConfig;

import tasks.CompletionListener;
import tasks.PendingTask;

public final class ApiCallReporter<T> implements CompletionListener<T> {
    public final ChallengeDatabase manager;
    public final int requestId;
    public final AppUserService<?> api;
    public final long intervalMs;
    public final long startElapsedMs;

    /**
     * Returns the client's per-method config when it covers method i and the connection still has
     * budget, else null; no connection info or a missing or disabled config also gives null. A
     * non-null include list takes precedence and the exclude list is then ignored. Example:
     * include [3, 7] with i = 5 gives null; no include list and exclude [5] with i = 5 gives null;
     * a match with invocationCount 100 and maxInvocations 100 also gives null.
     */
    public static TelemetryConfig findMatchingConfig(ApiConnection<?> connection, BaseClient<?> client, int i) {
        TelemetryConfig config;
        ConnectionInfo connectionInfo = client.connectionInfo;
        TelemetryConfig matched = null;
        boolean found = false;
        if (connectionInfo == null) {
            config = null;
        } else {
            config = connectionInfo.telemetryConfig;
        }
        if (config != null) {
            if (config.enabled) {
                int[] included = config.includedMethods;
                if (included != null) {
                    int length = included.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            break;
                        } else if (included[index] == i) {
                            found = true;
                            break;
                        } else {
                            index++;
                        }
                    }
                    if (!found) {
                        return null;
                    }
                } else {
                    int[] excluded = config.excludedMethods;
                    if (excluded != null) {
                        int length2 = excluded.length;
                        int index2 = 0;
                        while (true) {
                            if (index2 >= length2) {
                                break;
                            } else if (excluded[index2] == i) {
                                found = true;
                                break;
                            } else {
                                index2++;
                            }
                        }
                        if (found) {
                            return null;
                        }
                    }
                }
                // The config is used only while this connection has made fewer calls than its
                // limit.
                if (connection.invocationCount < config.maxInvocations) {
                    matched = config;
                }
            }
        }
        return matched;
    }

    @Override
    public final void onComplete(PendingTask<T> task) {
        // Nothing is reported when the manager disallows telemetry, or when a root config exists
        // and is disabled; a missing root config does not block reporting.
        if (!this.manager.canReportTelemetry()) {
            return;
        }
        RootTelemetryConfig rootConfig = RootTelemetryHolder.getInstance().config;
        if (rootConfig != null && !rootConfig.enabled) {
            return;
        }
        // An API with no registered connection, or whose client is not a BaseClient, produces no
        // record.
        ApiConnection connection = (ApiConnection) this.manager.connections.get(this.api);
        if (connection != null) {
            ApiDefinition.PlayerBuilder apiClient = connection.client;
            if (apiClient instanceof BaseClient) {
                BaseClient client = (BaseClient) apiClient;
                // Timing needs a positive intervalMs, and with a root config also its
                // timingEnabled flag.
                boolean recordTiming = this.intervalMs > 0L;
                int clientVersion = client.versionCode;
                int version;
                int batchPeriodMs;
                int maxCalls;
                if (rootConfig != null) {
                    recordTiming &= rootConfig.timingEnabled;
                    batchPeriodMs = rootConfig.batchPeriodMs;
                    maxCalls = rootConfig.maxCalls;
                    version = rootConfig.version;
                    // Once connected, a matching per-method config replaces both the timing
                    // decision and the call limit, and with no match the call is not reported at
                    // all. The root timing flag is not consulted on this path.
                    if (client.connectionInfo != null && !client.isConnecting()) {
                        TelemetryConfig config = findMatchingConfig(connection, client, this.requestId);
                        if (config == null) {
                            return;
                        }
                        recordTiming = config.timingEnabled && this.intervalMs > 0L;
                        maxCalls = config.maxInvocations;
                    }
                } else {
                    // Without a root config, defaults apply: version 0, at most 100 calls, a 5000
                    // ms batch period.
                    version = 0;
                    maxCalls = 100;
                    batchPeriodMs = 5000;
                }
                int statusCode;
                int connectionCode;
                // Success gives 0 and 0, cancellation 100 and -1, an ApiStatusException its status
                // values with -1 when the status has no outcome, and any other failure 101 and -1.
                if (task.isSuccessful()) {
                    statusCode = 0;
                    connectionCode = 0;
                } else if (task.isCanceled()) {
                    statusCode = 100;
                    connectionCode = -1;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof ApiStatusException) {
                        Status status = ((ApiStatusException) exception).status;
                        statusCode = status.B;
                        ConnectionOutcome outcome = status.Q;
                        connectionCode = outcome == null ? -1 : outcome.errorCode;
                    } else {
                        statusCode = 101;
                        connectionCode = -1;
                    }
                }
                long startTime;
                long now;
                int elapsed;
                // intervalMs is recorded as the start time next to the current wall-clock time,
                // and elapsed is the elapsed-realtime difference narrowed to int; without timing
                // both times are 0 and elapsed is -1.
                if (recordTiming) {
                    startTime = this.intervalMs;
                    now = System.currentTimeMillis();
                    elapsed = (int) (SystemClock.elapsedRealtime() - this.startElapsedMs);
                } else {
                    now = 0L;
                    startTime = 0L;
                    elapsed = -1;
                }
                InvocationRecord invocation = new InvocationRecord(this.requestId, statusCode, connectionCode, startTime, now, null, null, clientVersion, elapsed);
                Handler handler = this.manager.handler;
                // The record is sent as message 18, so it is handled on the thread of the
                // manager's handler.
                handler.sendMessage(handler.obtainMessage(18, new TelemetryRecord(invocation, version, batchPeriodMs, maxCalls)));
            }
        }
    }

    public ApiCallReporter(ChallengeDatabase manager, int requestId, AppUserService api, long intervalMs, long startElapsedMs) {
        this.manager = manager;
        this.requestId = requestId;
        this.api = api;
        this.intervalMs = intervalMs;
        this.startElapsedMs = startElapsedMs;
    }
}
