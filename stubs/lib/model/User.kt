// Stand-in for the signed-in user of the Blocto FCL Android SDK (com.portto.fcl.model), which is
// not served: only the Flow address of the account.
package model

class User(val address: String)
