/*
 * A user's tier, either Free or Pro, as two singleton objects.
 */
package com.soldezo.views.subscriptionScreen

sealed class UserTier {
    data object Free : UserTier()
    data object Pro : UserTier()
}
