/*
 * Loads the current profile, then looks that user up again by id in the remote data source, and
 * can optionally store the result locally. The first value of the flattened flow decides the
 * result. A successful profile is swapped for the remote lookup, and any other result passes
 * through unchanged. A successful final result is saved only when persist is true.
 */
package app.user2

import app.repository.QueryParam
import app.repository.Result
import app.user3.User
import app.user.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

fun AppUserService.MeFullLambda(persist: Boolean = false): Flow<Result<out User>> =
    flow {

        val resultFlow = getUserProfile()
            .flatMapLatest { result ->
                when (result) {
                    is Result.Success -> {
                        val profile = result.value
                        // This cast throws ClassCastException if userRepository is not a
                        // UserRepository at runtime.
                        val updatedProfile = (userRepository as UserRepository)
                            .remoteDataSource
                            .get(
                                QueryParam.LongValueQuery(
                                    key = "userId",
                                    value = profile.id
                                )
                            )
                        updatedProfile
                    }
                    else -> flowOf(result)
                }

            }
            .first()

        if(resultFlow is Result.Success && persist)  {
            // collect() runs the insert to completion before emit, so the saved data exists by the
            // time collectors receive it.
            userRepository.insert(QueryParam.SingleItemQuery(item = resultFlow.value))
                .collect()
        }
        emit(resultFlow)
    }
