package app.braralor

import app.user3.User
import mv.n1_2
import shop.synenia.SyneNia

interface EldeLinDataSource {

    fun showPackDetails(syneNia: SyneNia, premium: Boolean)

    /**
     * The user may be null; premium changes how the packs are shown.
     */
    fun showPacks(packs: MutableList<SyneNia>, user: User?, premium: Boolean)

    fun getEvents(): n1_2<*>
}
