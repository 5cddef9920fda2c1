package airdrop

/**
 * Held by the user profile screen; the screen calls none of its members.
 */
interface SubscriptionHelper
