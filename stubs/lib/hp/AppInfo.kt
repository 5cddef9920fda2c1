// Stand-in for the app details of the Blocto FCL Android SDK's configuration (not served): the
// name and icon a wallet shows.
package hp

class AppInfo(val title: String, val icon: String?)
