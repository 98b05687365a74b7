package com.soldezo.helper

import android.os.Bundle
import androidx.core.os.bundleOf

interface AnalyticsProtocol {
    fun trackScreenView(screenName: String)
    fun trackCustomEvent(eventName: String, parameters: Map<String, Any>?)
    fun trackUserAction(actionName: ButtonName, parameters: Map<String, Any>?)
}

/** Buttons whose taps are reported, each under its event name. */
enum class ButtonName(val value: String);

fun Map<String, Any>.toBundle(): Bundle = bundleOf(*toList().toTypedArray())
