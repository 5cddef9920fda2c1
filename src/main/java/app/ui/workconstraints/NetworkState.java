package app.ui.workconstraints;

/**
 * Snapshot of the device's network state.
 */

public final class NetworkState {
    // Whether a network is connected.
    public boolean connected;
    // Whether the network has been validated.
    public boolean validated;
    // Whether the network connection is metered.
    public boolean metered;
    // Whether the network is not roaming.
    public boolean notRoaming;

    public NetworkState(boolean connected, boolean validated, boolean metered, boolean notRoaming) {
        this.connected = connected;
        this.validated = validated;
        this.metered = metered;
        this.notRoaming = notRoaming;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NetworkState)) return false;

        NetworkState that = (NetworkState) o;

        return connected == that.connected && validated == that.validated && metered == that.metered && notRoaming == that.notRoaming;
    }

    @Override
    public final int hashCode() {
        // Each flag adds to its own hex digit (1, 16, 256, 4096), so all sixteen flag combinations
        // hash differently. For example, connected and metered gives 1 + 256 = 257. Equal states
        // always get equal hashes.
        int result = connected ? 1 : 0;
        if (validated) result += 16;
        if (metered) result += 256;
        return notRoaming ? result + 4096 : result;
    }

    @Override
    public final String toString() {
        return String.format("[ Connected=%b Validated=%b Metered=%b NotRoaming=%b ]", connected, validated, metered, notRoaming);
    }

}
