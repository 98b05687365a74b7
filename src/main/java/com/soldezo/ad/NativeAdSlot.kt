package com.soldezo.ad

import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.soldezo.R
import com.soldezo.views.subscriptionScreen.SubscriptionFeature
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager

/** Shows a loaded native ad in the given ad layout; with no ad the slot takes no room. */
@Composable
fun NativeAdSlot(ad: NativeAdResult?, layout: Int = R.layout.ad_unified) {
    if (ad == null) return
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = { context -> LayoutInflater.from(context).inflate(layout, null) },
        update = { view ->
            view.findViewById<TextView>(R.id.headline)?.text = ad.nativeAd.headline
            view.findViewById<TextView>(R.id.adSource)?.text = ad.nativeAd.body
            view.findViewById<Button>(R.id.callToActionButton)?.text = ad.nativeAd.callToAction
        }
    )
}

/** "Remove ads", shown while the user's tier sees ads; it opens the premium sheet. */
@Composable
fun RemoveAdsButton(onClick: () -> Unit) {
    val availability by SubscriptionFeatureManager.getInstance().getFeatureAvailability().collectAsState()
    if (availability[SubscriptionFeature.SeeADS] == true) {
        TextButton(onClick = onClick) { Text(stringResource(R.string.remove_ads)) }
    }
}
