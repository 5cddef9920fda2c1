// Stand-in for the interaction of the Blocto FCL Android SDK (com.portto.fcl.model), which is not
// served: what its resolvers read and fill in before a script or transaction is sent.
package model

class Interaction(var type: Type = Type.UNKNOWN) {
    val message = Message()

    enum class Type { UNKNOWN, SCRIPT, TRANSACTION }

    class Message {
        var cadence: String? = null
        var refBlock: String? = null
    }
}
