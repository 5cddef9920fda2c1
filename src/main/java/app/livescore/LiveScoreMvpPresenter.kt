/*
 * Binds the stadium-details presenter contract to the live score view type.
 */
package app.livescore

import app.stadium.details.StadiumDetailsPresenter

interface LiveScoreMvpPresenter :
    StadiumDetailsPresenter<LiveScoreMvpPresenter, LiveScoreView>
