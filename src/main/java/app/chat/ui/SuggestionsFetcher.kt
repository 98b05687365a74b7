/*
 * For a non-blank text, records it as the selected text and fills the suggestions with a fixed
 * list of prompts. A null or blank text only empties the list.
 */
package app.chat.ui

import androidx.compose.runtime.MutableState
import com.soldezo.views.chatScreen.setSelectedText
import com.soldezo.views.chatScreen.setSuggestions

suspend fun SuggestionsFetcher(
    text: String?, selectedText: MutableState<String?>, suggestions: MutableState<List<String>>
) {
    // The selected text is not touched in this branch, so an earlier selection survives blank
    // input.
    if (text.isNullOrBlank()) setSuggestions(suggestions, emptyList())
    else {
        setSelectedText(selectedText, text)
        setSuggestions(suggestions, listOf(
            "Explain this text", "Summarize this", "What does this mean?", "Provide context",
            "Interpret this", "Break this down", "Rephrase this", "Translate this to simple English",
            "Why is this important?", "What's the key message?", "How should I understand this?",
            "What are the main points?", "Clarify this statement", "Put this in context",
        ))
    }
}
