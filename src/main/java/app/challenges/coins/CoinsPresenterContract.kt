/*
 * Coins presenter contract: the stadium-details presenter typed to CoinsView, adding nothing.
 */
package app.challenges.coins

import app.stadium.details.StadiumDetailsPresenter

interface CoinsPresenterContract :
    StadiumDetailsPresenter<CoinsPresenterContract, CoinsView>
