/*
 * Extension that hands a query and its drops to the fragment's uiMapper.
 */
package app.drop.ui

import app.drop.Drop

suspend fun DropFragment2.updateDropsForQuery(query: String, drops: List<Drop>) {
    uiMapper.updateDrops(query, drops)
}
