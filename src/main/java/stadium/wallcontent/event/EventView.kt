/*
 * Adds the VAR decision replay to the shared wall content view.
 */
package stadium.wallcontent.event

import app.stadium.wallcontent.WallContentView

interface EventView : WallContentView<EventView, EventPresenterContract> {

    fun showVarDecision()
}
