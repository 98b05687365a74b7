package com.soldezo.views.chatScreen

import com.soldezo.data.Chat.ChatResponse
import com.soldezo.data.Chat.ConversationMessage
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/** The chat server: the conversation's last turns in, the reply out. */
interface ChatApiService {
    @POST("chat")
    suspend fun sendChatMessage(
        @Query("appName") appName: String,
        @Query("use") use: String,
        @Body messages: List<ConversationMessage>
    ): Response<ChatResponse>

    companion object {
        /** The server's base URL; the system property chat.api.url points it elsewhere. */
        const val BASE_URL = "https://chat.example/"

        fun create(): ChatApiService = Retrofit.Builder()
            .baseUrl(System.getProperty("chat.api.url") ?: BASE_URL)
            .client(OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ChatApiService::class.java)
    }
}
