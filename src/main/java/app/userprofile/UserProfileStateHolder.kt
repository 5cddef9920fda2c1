/*
 * Builds the flat list of rows the profile screen shows from one loaded user plus optional NFT
 * lists, challenges and followers. It publishes that list by replacing the value of a
 * MutableStateFlow, which is exposed both as stateFlow and as scope. Each render call rebuilds the
 * whole list, so collectors receive a complete snapshot instead of single changes.
 */
package app.userprofile

import app.model.item.NftDto
import app.user3.User
import app.userprofile.UserProfileAdapter.ProfileItem
import challenges.ChallengesOverview
import challenges.UserMini
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.CoroutineContext

class UserProfileStateHolder(
    private val coroutineContext: CoroutineContext
) : SceneRenderer {

    val stateFlow = MutableStateFlow<List<ProfileItem>>(emptyList())
    override val scope = stateFlow

    override fun render(
        user: User,
        collectionFilter: ChallengesOverview?,
        followers: List<UserMini>?,
        featuredNfts: List<NftDto>?,
        collectionNfts: List<NftDto>?,
        ownedNfts: List<NftDto>?,
        listedNfts: List<NftDto>?,
        self: Boolean,
        featuredCount: Int,
        collectionCount: Int,
        ownedCount: Int,
        listedCount: Int,
        selectedTab: Int,
        inventoryAccess: Boolean
    ) {
        // Row order is fixed: header, avatar, optional empty row, then featured, listed,
        // collection and owned NFT rows, challenges and followers; each optional section is left
        // out when its data is null or empty.
        val state = mutableListOf<ProfileItem>().also { data ->
            data.add(ProfileItem.Header(user))
            data.add(ProfileItem.UserAvatar(user, self))
            // The empty row appears only for the signed-in user's own profile without inventory
            // access on a tab other than 0.
            if (self && !inventoryAccess && selectedTab > 0) {
                data.add(ProfileItem.EmptyItem)
            }
            if (!featuredNfts.isNullOrEmpty()) {
                data.add(ProfileItem.SuperpowerItems(itemCount = collectionCount, superpowerItems = featuredNfts, isThisUser = self))
            }
            if (!listedNfts.isNullOrEmpty()) {
                data.add(ProfileItem.ScoreBoost(itemCount = listedCount, scoreBoostItems = listedNfts, isThisUser = self))
            }
            if (!collectionNfts.isNullOrEmpty()) {
                data.add(ProfileItem.Items(itemCount = featuredCount, NFTDtos = collectionNfts, isThisUser = self))
            }
            if (!ownedNfts.isNullOrEmpty()) {
                data.add(ProfileItem.Packs(itemCount = ownedCount, NFTDtos = ownedNfts, isThisUser = self))
            }
            // A challenges overview whose challenge list is empty adds no row.
            if (collectionFilter != null && collectionFilter.challenges.isNotEmpty()) {
                data.add(ProfileItem.Challenges(collectionFilter))
            }
            if (!followers.isNullOrEmpty()) {
                // The total comes from the user's follower count, not from the size of the list
                // passed in.
                data.add(ProfileItem.Followers(userMinis = followers, totalFollowersCount = user.followers))
            }
        }
        // Assigning the new list emits it to collectors; StateFlow does not re-emit a list equal
        // to the current value.
        stateFlow.value = state
    }
}
