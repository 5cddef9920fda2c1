// Stand-in for the configuration of the Blocto FCL Android SDK, which is not served. It keeps the
// settings and makes the first configured wallet the provider that answers FCL calls.
package hp

import client.FlowApiClient
import pp.BloctoWallet

object FlowSdk {
    /** 3 is testnet, 4 mainnet. */
    var network: Int = 0
        private set
    var appInfo: AppInfo? = null
        private set

    fun configure(setting: Setting) {
        when (setting) {
            is Setting.Network -> network = setting.value
            is Setting.Wallets -> FlowApiClient.api = setting.value.firstOrNull()
            is Setting.App -> appInfo = setting.value
        }
    }

    sealed class Setting {
        class Network(val value: Int) : Setting()
        class Wallets(val value: List<BloctoWallet>) : Setting()
        class App(val value: AppInfo) : Setting()
    }
}
