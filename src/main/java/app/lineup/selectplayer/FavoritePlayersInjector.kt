/*
 * FavoritePlayersFragment casts its generated component to this type in onAttach.
 */
package app.lineup.selectplayer

/** Implemented by the fragment component to inject the favourite players' page. */
interface FavoritePlayersInjector {
    fun injectFragment(fragment: FavoritePlayersFragment)
}
