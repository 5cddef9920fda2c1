package app.user2

import app.repository.ItemRepository
import app.repository.QueryParam
import app.user3.User
import kotlinx.coroutines.flow.Flow

interface UserApi : ItemRepository<User> {
    fun getUserProfile(): Flow<User>

    fun setMarketingConsent(hasAccepted: Boolean): Flow<User>

    fun getUserSettings(): Flow<UserSettings>

    fun updateUsername(username: String): Flow<Unit>

    fun updateUsernameAndBodyType(username: String, bodyType: String): Flow<Unit>

    fun logout(): Flow<Unit>

    fun deleteAccount(): Flow<Unit>

    fun setPushEnabled(enabled: Boolean): Flow<Unit>

    fun getUserByEmail(email: String): Flow<User>

    fun updatePreferences(preferences: QueryParam.SingleItemQuery): Flow<User>

    fun updateProfile(profile: QueryParam.LongValueQuery): Flow<User>

    fun getUserById(id: Long): Flow<User>
}
