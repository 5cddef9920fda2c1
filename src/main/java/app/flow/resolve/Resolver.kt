/*
 * resolve returns nothing, so each resolver changes the passed Interaction in place.
 */
package app.flow.resolve

import model.Interaction

/** One step that fills in part of an interaction before it is sent. */
interface Resolver {
    suspend fun resolve(tx: Interaction)
}
