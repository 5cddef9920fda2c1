/*
 * Adapts a user API to two back ends: the count, list, get, save, insert, update and delete calls
 * pass straight to the injected repository, while the profile, consent, username, transfer and
 * wallet calls go to the Retrofit interface nested below. Each remote method builds a cold flow
 * that, on every collection, runs one request inside retrofitRequestHandler.execute and emits the
 * Result it returns once. Wallet connection differs: it uses the second handler, checks the raw
 * Response itself and emits Unit. The injected collaborators are the only shared state.
 */
package app.user2

import androidx.paging.PagingData
import app.model.item.ShopNftSeries
import app.retrofit.RemoteRequestHandlerAlt
import app.retrofit.RetrofitRequestHandler
import app.repository.BaseRepository
import app.repository.QueryParam
import app.repository.Result
import app.user3.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * userServiceApi supplies the endpoints, retrofitRequestHandler wraps every remote call except
 * wallet connection, which goes through retrofitRequestHandler2, and userRepository backs the
 * generic query methods.
 */
class AppUserService(
  internal val userServiceApi: UserServiceApi,
  internal val retrofitRequestHandler: RetrofitRequestHandler,
  internal val retrofitRequestHandler2: RemoteRequestHandlerAlt,
  internal val userRepository: BaseRepository<User>
) : UserApi {

  override fun count(queryParam: QueryParam): Flow<Result<Long>> {
    return userRepository.count(queryParam)
  }

  override fun getAll(queryParam: QueryParam): Flow<Result<List<User>>> {
    return userRepository.getAll(queryParam)
  }

  override fun get(queryParam: QueryParam): Flow<Result<User>> {
    return userRepository.get(queryParam)
  }

  override fun saveItem(queryParam: QueryParam.SingleItemQuery<User>?): Flow<PagingData<User>> {
    return userRepository.saveItem(queryParam)
  }

  override fun insert(queryParam: QueryParam): Flow<Result<Long>> {
    return userRepository.insert(queryParam)
  }

  /**
   * Shares the getMe endpoint with getUserSettings, so both emit the same user data.
   */
  override fun getUserProfile(): Flow<Result<User>> = flow {
    val user = retrofitRequestHandler.execute {
      userServiceApi.getMe()
    }
    emit(user)
  }

  /**
   * The PATCH body is a one-entry map, so true is sent as {"emailConsent": true}.
   */
  override fun setMarketingConsent(consent: Boolean): Flow<Result<User>> = flow {
    val user = retrofitRequestHandler.execute {
      userServiceApi.postEmailConsent(mapOf("emailConsent" to consent))
    }
    emit(user)
  }

  override fun getUserSettings(): Flow<Result<User>> = flow {
    val user = retrofitRequestHandler.execute {
      userServiceApi.getMe()
    }
    emit(user)
  }

  override fun updateUsername(username: String): Flow<Result<User>> = flow {
    val user = retrofitRequestHandler.execute {
      userServiceApi.updateUsername(mapOf("username" to username))
    }
    emit(user)
  }

  /**
   * Uses the same endpoint as updateUsername, adding bodyType as a second key in the same body
   * map.
   */
  override fun updateUsernameAndBodyType(
    username: String,
    bodyType: String
  ): Flow<Result<User>> = flow {
    val user = retrofitRequestHandler.execute {
      userServiceApi.updateUsername(mapOf("username" to username, "bodyType" to bodyType))
    }
    emit(user)
  }

  override fun getAirdropItems(): Flow<Result<List<ShopNftSeries>>> = flow {
    val items = retrofitRequestHandler.execute {
      userServiceApi.getItemsForTransfer()
    }
    emit(items)
  }

  /**
   * Emits the Boolean from the transfer-items availability endpoint; nothing else is requested or
   * cleared here.
   */
  override fun logout(): Flow<Result<Boolean>> = flow {
    val useCase = retrofitRequestHandler.execute {
      userServiceApi.isAirdropItemsAvailable()
    }
    emit(useCase)
  }

  /**
   * itemId fills the nftId path segment of a PUT that accepts a transfer, and the returned series
   * is emitted.
   */
  override fun getUserById(itemId: Long): Flow<Result<ShopNftSeries>> = flow {
    val nft = retrofitRequestHandler.execute {
      userServiceApi.acceptTransferItem(itemId)
    }
    emit(nft)
  }

  /**
   * queryParam.value becomes the userId path segment, and the count the server returns is emitted.
   */
  override fun updateProfile(queryParam: QueryParam.LongValueQuery): Flow<Result<Int>> = flow {
    val count = retrofitRequestHandler.execute {
      userServiceApi.getUserNftCount(queryParam.value)
    }
    emit(count)
  }

  /**
   * username is sent as a query parameter, and the server's Boolean availability answer is
   * emitted.
   */
  override fun getUserByEmail(username: String): Flow<Result<Boolean>> = flow {
    val isAvailable = retrofitRequestHandler.execute {
      userServiceApi.isUsernameAvailable(username)
    }
    emit(isAvailable)
  }

  /**
   * Reuses the email-consent PATCH, but with the key pushEnabled, so the body is {"pushEnabled":
   * enabled}.
   */
  override fun setPushEnabled(enabled: Boolean): Flow<Result<User>> = flow {
    val user = retrofitRequestHandler.execute {
      userServiceApi.postEmailConsent(mapOf("pushEnabled" to enabled))
    }
    emit(user)
  }


  /**
   * The argument is not read; the repository delete always receives a new QueryParam.Empty.
   */
  override fun deleteAccount(queryParam: QueryParam.PageQuery): Flow<Result<Long>> =
    userRepository.delete(QueryParam.Empty())

  override fun update(depositAddress: QueryParam.PageQuery?): Flow<Result<User>> {
    return userRepository.update(depositAddress)
  }

  /**
   * Any item other than UserWalletConnectRequest throws UnsupportedOperationException inside the
   * flow, so the collector receives the exception and Unit is never emitted.
   */
  override fun updatePreferences(queryParam: QueryParam.SingleItemQuery<*>) = flow {
    if (queryParam is QueryParam.SingleItemQuery) {
      val request = queryParam.item

      if (request is UserWalletConnectRequest) {

        retrofitRequestHandler2.execute {
          val r = userServiceApi.connectBlockchainAccount(request)
          // Because this endpoint returns Response<Unit>, Retrofit does not throw on error
          // statuses, so a non-2xx status is converted to HttpException here inside the handler
          // block.
          if (!r.isSuccessful) {
            throw HttpException(r)
          }
        }
      } else {
        throw UnsupportedOperationException("only UserWalletConnectRequest is supported for now")
      }
    } else {
      throw UnsupportedOperationException("only QueryParam.WithSingleItem are supported for now")
    }
    // Reached only after the handler's execute returns without throwing; its return value is
    // ignored.
    emit(Unit)
  }


  interface UserServiceApi {
    @PATCH("tfc-users/email-consent")
    suspend fun postEmailConsent(@Body emailConsent: Map<String, @JvmSuppressWildcards Boolean>): User

    @GET("tfc-users/items/for-transfer/available")
    suspend fun isAirdropItemsAvailable(): Boolean

    @GET("tfc-users/items/for-transfer")
    suspend fun getItemsForTransfer(): List<ShopNftSeries>

    @GET("tfc-users/availability")
    suspend fun isUsernameAvailable(@Query("username") username: String): Boolean

    @PATCH("tfc-users/username")
    suspend fun updateUsername(@Body nameRequest: Map<String, String>): User

    @GET("tfc-users/me")
    suspend fun getMe(): User

    @PUT("tfc-users/items/{nftId}/accept-transfer")
    suspend fun acceptTransferItem(@Path("nftId") itemId: Long): ShopNftSeries

    @GET("tfc-users/{userId}/nfts/count")
    suspend fun getUserNftCount(@Path("userId") userId: Long): Int

    @GET("tfc-users/id")
    suspend fun getUserId(@Query("username") username: String?): Long

    @PUT("users/blockchain-account/connect")
    suspend fun connectBlockchainAccount(@Body walletInfo: UserWalletConnectRequest): Response<Unit>
  }


  /**
   * blockchain is fixed to "FLOW", so two requests are equal exactly when their addresses match.
   */
  class UserWalletConnectRequest(address: String) {
    private val blockchain: String = "FLOW"
    private val address: String = address

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is UserWalletConnectRequest) {
        return false
      }
      if (blockchain != other.blockchain) {
        return false
      }
      if (address != other.address) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      // Combines both fields as address hash plus 31 times blockchain hash, consistent with equals
      // comparing those two fields.
      return address.hashCode() + blockchain.hashCode() * 31
    }

    override fun toString(): String {
      return "UserWalletConnectRequest(blockchain=$blockchain, address=$address)"
    }
  }
}
