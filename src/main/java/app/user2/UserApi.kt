package app.user2

import app.model.item.ShopNftSeries
import app.repository.ItemRepository
import app.repository.QueryParam
import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

interface UserApi : ItemRepository<User> {
    fun getUserProfile(): Flow<Result<User>>

    /** The signed-in user, as the server has it; a failed request emits nothing. */
    fun observeUser(): Flow<User> = getUserProfile().filterIsInstance<Result.Success<User>>().map { it.value }

    fun setMarketingConsent(hasAccepted: Boolean): Flow<Result<User>>

    fun getUserSettings(): Flow<Result<User>>

    fun updateUsername(username: String): Flow<Result<User>>

    fun updateUsernameAndBodyType(username: String, bodyType: String): Flow<Result<User>>

    fun getAirdropItems(): Flow<Result<List<ShopNftSeries>>>

    /**
     * Whether items are waiting to be transferred to the user (airdrop).
     */
    fun logout(): Flow<Result<Boolean>>

    /**
     * Deletes the signed-in user's account (the query is not used).
     */
    fun deleteAccount(queryParam: QueryParam.PageQuery): Flow<Result<Long>>

    fun setPushEnabled(enabled: Boolean): Flow<Result<User>>

    /**
     * Whether the username is still free.
     */
    fun getUserByEmail(email: String): Flow<Result<Boolean>>

    /**
     * Connects the wallet held by a [AppUserService.UserWalletConnectRequest] item.
     */
    fun updatePreferences(preferences: QueryParam.SingleItemQuery<*>): Flow<Unit>

    /**
     * The number of NFTs of the user whose id the query holds.
     */
    fun updateProfile(profile: QueryParam.LongValueQuery): Flow<Result<Int>>

    /**
     * Accepts the transfer of the airdropped item with this id.
     */
    fun getUserById(id: Long): Flow<Result<ShopNftSeries>>
}
