package com.soldezo.views.chatScreen

import android.content.Context
import com.google.gson.GsonBuilder
import com.soldezo.R
import com.soldezo.data.Chat.ChatResponse
import com.soldezo.data.Chat.ConversationMessage
import com.soldezo.data.Chat.MessagePart
import com.soldezo.views.subscriptionScreen.SubscriptionFeatureManager
import com.soldezo.views.subscriptionScreen.UserTier
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every failure but a cancellation, including the generic one below, is rethrown as "API call
 * failed: <message>".
 */
suspend fun ChatViewModel.sendChatMessage(context: Context): ChatResponse {
    try {
        // Send only the last 10 messages of conversationHistory
        val history = if (conversationHistory.size > 10) {
            conversationHistory.takeLast(10)
        } else {
            conversationHistory
        }

        val request = ChatRequest(history)
        val requestApi = request.toApiRequestFormat()
        // Sent as the string "true" or "false".
        val use = SubscriptionFeatureManager.getInstance().getUserTier().value == UserTier.Pro

        // Serialize the request payload
        val gson = GsonBuilder()
            .setPrettyPrinting()
            .disableHtmlEscaping() // Disable HTML escaping
            .create()

        val conversationJson = gson.toJson(requestApi)

        // Make the API call
        val response = apiService.sendChatMessage(
            appName = context.getString(R.string.app_name),
            use = use.toString(),
            messages = requestApi,
        )
        if (response.isSuccessful && response.body() != null) {
            val aiResponse = response.body()
            if (aiResponse != null) {
                // Wrap the AI response in a JSON object
                try {
                    val jsonObject = JSONObject()
                    // The history stores the reply wrapped as {"aiResponse": …}, so later requests
                    // resend it in that form.
                    jsonObject.put("aiResponse", aiResponse.aiResponse)
                    val text = jsonObject.toString() // This keeps it as a valid JSON string
                    // Add the AI's response to the conversation history
                    conversationHistory.add(
                        ConversationMessage(
                            role = "model",
                            parts = listOf(MessagePart(text))
                        )
                    )
                    // The caller gets the unwrapped response, not the stored JSON text.
                    return aiResponse
                } catch (e: Exception) {
                    // Add the AI's response to the conversation history
                    conversationHistory.add(
                        ConversationMessage(
                            role = "model",
                            parts = listOf(MessagePart(aiResponse.aiResponse))
                        )
                    )
                    return aiResponse
                }
            }
        }
        // Handle unsuccessful responses
        throw Exception("Oops, something went wrong")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Only the message is kept. The original exception is not attached.
        throw Exception("API call failed: ${e.message}")
    }
}
