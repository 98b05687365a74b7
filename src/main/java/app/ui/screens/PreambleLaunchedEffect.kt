/*
 * A suspend function object taking a CoroutineScope. Each call may load one native ad and store
 * the result in nativeAdState, which the screen reads.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.soldezo.R
import com.soldezo.ad.NativeAdResult
import com.soldezo.ad.loadNativeAd
import com.soldezo.views.subscriptionScreen.FeatureFlag
import com.soldezo.views.subscriptionScreen.FeatureFlagManager
import com.soldezo.views.subscriptionScreen.SubscriptionFeature
import kotlinx.coroutines.CoroutineScope

/** Loads the preamble's native ad when the user's tier sees ads and native ads are on. */
class PreambleLaunchedEffect(
    private val context: Context,
    private val featureAvailability: State<Map<SubscriptionFeature, Boolean>>,
    private val nativeAdState: MutableState<NativeAdResult?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Both checks must pass. A missing SeeADS entry in the map counts as false, and the
        // feature flag is consulted only after the tier check succeeds.
        if (featureAvailability.value[SubscriptionFeature.SeeADS] == true &&
            FeatureFlagManager.isFeatureEnabled(FeatureFlag.CAN_SEE_NATIVE_ADS)
        ) {
            // A failed or unfilled load writes null, which clears any ad stored earlier.
            nativeAdState.value = loadNativeAd(context, context.getString(R.string.ad_section_native_1))
        }
    }
}
