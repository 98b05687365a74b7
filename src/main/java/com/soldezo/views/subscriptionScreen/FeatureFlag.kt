/*
 * Declares the remote-config flags, each a boolean or integer with a key and a local default that
 * FeatureFlagManager falls back to.
 */
package com.soldezo.views.subscriptionScreen

sealed class FeatureFlag(val key: String) {
  class BooleanFlag(key: String, val defaultValue: Boolean) : FeatureFlag(key)
  class IntFlag(key: String, val defaultIntValue: Int) : FeatureFlag(key)

  companion object {
    // AD Flags
    val CAN_SEE_NATIVE_ADS = BooleanFlag("can_see_native_ads", true)
    val CAN_SEE_ADS = BooleanFlag("can_see_ads", true)
    val CAN_SEE_APP_OPEN_ADS = BooleanFlag("can_see_app_open_ads", false)

    // Chatbot Feature Flags
    val CAN_USE_CHAT_BOT = BooleanFlag("feature_can_use_chat_bot", true)
    /**
     * isFeatureEnabled treats an IntFlag as on only when its value is above zero, so 500 counts as
     * enabled.
     */
    val CHAT_BOT_CHARACTER_LIMIT = IntFlag("feature_can_bot_character_limit", 500)
  }
}
