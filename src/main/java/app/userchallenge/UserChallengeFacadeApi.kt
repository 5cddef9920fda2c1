package app.userchallenge

/**
 * The use cases reach the facade's Retrofit service through this accessor.
 */
fun UserChallengeFacade.getUserChallengeServiceApi(): UserChallengeFacade.UserChallengeService = userChallengeServiceApi
