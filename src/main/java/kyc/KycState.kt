/*
 * Two KYC checks on User that are exact opposites, so exactly one is true for any user.
 */
package kyc

import app.user3.User

/**
 * The KYC form asks for the user's age (over eighteen) and region (country).
 */
fun User.needsKyc(): Boolean = overEighteen == null || country == null

fun User.isKycComplete(): Boolean = overEighteen != null && country != null
