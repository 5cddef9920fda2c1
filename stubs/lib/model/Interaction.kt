// Stand-in for the interaction of the Blocto FCL Android SDK (com.portto.fcl.model), which is not
// served: what its resolvers read and fill in before a script or transaction is sent.
package model

class Interaction(var type: Type) {
    val message = Message()

    enum class Type { SCRIPT, TRANSACTION }

    class Message {
        var cadence: String? = null
        var refBlock: String? = null
    }
}
