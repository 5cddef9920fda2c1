/*
 * Turns the two redeem-code HTTP endpoints into cold Flows. Each collection runs the Retrofit
 * suspend call inside retrofitRequestHandler.execute and emits its single result, so nothing is
 * sent until the Flow is collected and every new collection sends the request again.
 */
package app.redeem

import app.marketplace.MarketplaceItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import redeemable.RedeemableCode
import app.retrofit.RemoteRequestHandlerAlt
import retrofit2.http.Path
import retrofit2.http.GET
import retrofit2.http.PUT

class AppRedeemCodeService(
    private val retrofitRequestHandler: RemoteRequestHandlerAlt,
    private val redeemCodeServiceApi: RedeemCodeServiceApi
) : RedeemCodeService {
    override fun getRedeemCode(redeemCode: String): Flow<RedeemableCode> {
        return flow {
            emit(
                retrofitRequestHandler.execute {
                    redeemCodeServiceApi.getRedeemCode(
                        redeemCode
                    )
                }
            )
        }
    }

    override fun redeemCode(redeemCode: String): Flow<List<MarketplaceItem>> {
        return flow {
            // Sends a PUT to redeemable-code/redeem/{code}, and the response body is decoded as a
            // list of MarketplaceItem.
            emit(retrofitRequestHandler.execute { redeemCodeServiceApi.redeemCode(redeemCode) })
        }
    }

    interface RedeemCodeServiceApi {
        /**
         * Retrofit fills {code} from the code argument, URL-encoding it.
         */
        @GET("redeemable-code/{code}")
         suspend fun getRedeemCode(@Path("code") code: String?): RedeemableCode

        @PUT("redeemable-code/redeem/{code}")
         suspend fun redeemCode(@Path("code") code: String?): List<MarketplaceItem>
    }
}
