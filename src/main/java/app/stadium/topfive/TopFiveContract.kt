/*
 * Ties the top-five presenter type to its view type through the shared wall-content presenter
 * contract.
 */
package app.stadium.topfive

import app.stadium.wallcontent.WallContentPresenter

interface TopFiveContract : WallContentPresenter<TopFiveContract, TopFiveView>
