// Stand-in for the configuration store of the Blocto FCL Android SDK (not served), as its resolvers
// read it: the network that hp.FlowSdk.configure set (3 testnet, 4 mainnet) and the contract
// address replacements for scripts, of which the app configures none.
package config

import hp.FlowSdk

object Config {
    val network: Int
        get() = FlowSdk.network

    val addressReplacements: Map<String, String> = emptyMap()
}
