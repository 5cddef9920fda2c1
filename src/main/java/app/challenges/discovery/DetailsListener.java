/*
 * Callback interface that receives the DiscoveryFragment whose item was selected.
 */
package app.challenges.discovery;

public interface DetailsListener {
    void onItemSelected(DiscoveryFragment fragment);
}
