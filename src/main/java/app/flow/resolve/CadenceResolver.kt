package app.flow.resolve

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.Interaction

/**
 * Resolver of cadence.
 */
class CadenceResolver : Resolver {

    /**
     * Resolves the address of cadence.
     *
     * @param tx the interaction whose cadence is resolved.
     */
    override suspend fun resolve(tx: Interaction) {
        // Only transactions and scripts carry cadence, so other types are left untouched.
        if (tx.type != Interaction.Type.TRANSACTION
            && tx.type != Interaction.Type.SCRIPT
        ) return

        // Without cadence there is nothing to rewrite, and the message stays as it is.
        val s = (tx.message.cadence ?: return)
        // Replacement runs on the Default dispatcher.
        val c = withContext(Dispatchers.Default) {
            s.replaceAddress()
        } ?: return
        tx.message.cadence = c
    }
}
