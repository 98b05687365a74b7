/*
 * Turns a chat message that may contain HTML, inline JSON and Markdown into styled Compose text
 * with tappable web links. MarkdownPreview runs htmlToMarkdown, then stripJsonValues, then
 * parseMarkdownToAnnotatedString, and renders the result in a selectable Text. Links travel
 * through the first two steps as "[label](url)" text, because stripJsonValues skips brackets
 * followed by "(", and the parser turns them into "URL" string annotations. The tap handler uses
 * the layout captured by onTextLayout to map a tap to a character offset, and opens only http or
 * https annotations in a browser. The other functions are plain string transforms with no shared
 * state.
 */
package com.soldezo.views.chatScreen

import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import org.json.JSONArray
import org.json.JSONObject

@Composable
fun MarkdownPreview(text: String) {
    val context = LocalContext.current
    // Keyed on text, so the conversion reruns only when the message changes. HTML goes first so
    // that tags are gone before JSON blocks are searched and the parser sees only Markdown.
    val annotatedText = remember(text) {
        parseMarkdownToAnnotatedString(
            stripJsonValues(htmlToMarkdown(text))
        ) // Ensure memoized re-computation
    }

    // Holds the latest layout from onTextLayout. It is null until the first layout pass, so a tap
    // before then does nothing.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    SelectionContainer {
        val viewContext = LocalContext.current
        Text(
            fontSize = 16.sp,
            lineHeight = 24.sp,
            text = annotatedText,
            modifier = Modifier.pointerInput(annotatedText) {
                // pointerInput is keyed on annotatedText, so this gesture block restarts when the
                // text changes and taps are matched against the current string.
                detectTapGestures { offset ->
                    layoutResult.value?.let { layout ->
                        val position = layout.getOffsetForPosition(offset)
                        // A zero-width range at the tapped offset returns the annotations covering
                        // that character. Any tag is accepted, and the parser below attaches
                        // annotations only to link labels.
                        annotatedText.getStringAnnotations(position, position)
                            .firstOrNull()?.let { annotation ->
                                // Open the URL manually
                                val uri = Uri.parse(annotation.item)
                                // Any other scheme, or none, is ignored silently and no activity
                                // is started.
                                if (isWebLink(uri)) {
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                                    viewContext.startActivity(intent)
                                }
                            }
                    }
                }
            },
            onTextLayout = { layoutResult.value = it },
        )
    }
}

private fun isWebLink(uri: Uri): Boolean {
    val scheme = uri.scheme?.lowercase() ?: return false
    return scheme == "http" || scheme == "https"
}

// Convert single newlines to double newlines
fun expandSingleNewlines(text: String): String {
    // Matches '\n' that is not preceded or followed by another '\n'
    return text.replace("(?<!\n)\n(?!\n)".toRegex(), "\n\n")
}

// Helper function to extract values from JSON if it's valid
fun extractValuesIfValidJson(jsonString: String): List<String>? {
    // Any parse exception is turned into null, so callers get null rather than an exception for
    // bad input.
    return try {
        val trimmed = jsonString.trim()
        // Only the first non-blank character picks the type, so "x {…}" is treated as not JSON.
        if (trimmed.startsWith("{")) {
            // Handle JSONObject
            val jsonObject = JSONObject(trimmed)
            val values = mutableListOf<String>()
            val keys = jsonObject.keys()
            while (keys.hasNext()) {
                // Each top-level value becomes one entry, and non-array values use toString. For
                // example, {"a":1,"b":{"c":2}} gives ["1", "{"c":2}"].
                val value = jsonObject[keys.next()]
                when (value) {
                    is JSONArray -> {
                        // Handle arrays (e.g., ["Option A 50", "Option B 303"])
                        val arrayElements = (0 until value.length()).map {
                            value[it].toString()
                        }
                        // An array value collapses into one entry, so {"q":["Option A 50","Option
                        // B 303"]} yields ["Option A 50, Option B 303"].
                        values.add(arrayElements.joinToString(", "))
                    }
                    else -> values.add(value.toString())
                }
            }
            // An empty object gives an empty list, which stripJsonValues treats like invalid JSON
            // and leaves in place.
            values
        } else if (trimmed.startsWith("[")) {
            // Handle JSONArray
            val jsonArray = JSONArray(trimmed)
            // A top-level array always yields one entry: [1,"x"] gives ["1, x"], and [] gives
            // [""], so stripJsonValues deletes "[]" from the text.
            listOf(
                (0 until jsonArray.length()).map {
                    jsonArray[it].toString()
                }.joinToString(", ")
            )
        } else {
            null // Not a JSON object or array
        }
    } catch (e: Exception) {
        null // Not a valid JSON
    }
}

// Function to strip JSON and replace it with extracted values
fun stripJsonValues(text: String): String {
    return try {
        // Regex to match potential JSON blocks (handles multi-line JSON); a bracket that a "("
        // follows is a link's label, not JSON
        val jsonRegex = "(\\{[^}]*}|\\[[^]]*](?!\\())".toRegex(RegexOption.DOT_MATCHES_ALL)
        val matches = jsonRegex.findAll(text).toList()

        // Process matches in reverse order to maintain correct indices
        val builder = StringBuilder(text)
        // Each replacement can change the text length, so going from the last match backwards
        // keeps the ranges of earlier matches valid.
        for (i in matches.indices.reversed()) {
            try {
                val match = matches[i]
                val jsonString = match.value
                val values = extractValuesIfValidJson(jsonString)
                if (values.isNullOrEmpty()) continue // Skip invalid JSON
                // A multi-key object becomes one value per line: {"a":"x","b":"y"} turns into
                // "x\ny".
                val replacement = values.joinToString("\n") // Combine values with a newline
                // range.last is inclusive, so +1 gives the exclusive end that
                // StringBuilder.replace expects.
                builder.replace(match.range.first, match.range.last + 1, replacement)
            } catch (e: Exception) {
                e.printStackTrace() // Catch and log any exceptions during processing
                continue
            }
        }
        // Only this path trims. The outer catch returns the input unchanged.
        builder.toString().trim() // Return the processed string
    } catch (e: Exception) {
        e.printStackTrace() // Log exceptions and return the original input
        text
    }
}

/**
 * Converts HTML through a fixed sequence of regex replacements, each seeing the previous output,
 * so reordering steps changes results. No pattern ignores case, so an upper-case tag such as <P>
 * is only deleted by the final catch-all strip, and its text is kept unconverted.
 */
fun htmlToMarkdown(html: String): String {
    var markdown = html

    // Remove style tags and their contents
    markdown = markdown.replace("<style[^>]*>.*?</style>".toRegex(RegexOption.DOT_MATCHES_ALL), "")

    // Remove script tags and their contents
    markdown = markdown.replace("<script[^>]*>.*?</script>".toRegex(RegexOption.DOT_MATCHES_ALL), "")

    // Headers
    markdown = markdown.replace("<h1[^>]*>(.*?)</h1>".toRegex(), "# $1")
    // These patterns lack DOT_MATCHES_ALL, so a heading split across lines gets no # marker; the
    // catch-all strip later removes its tags and keeps its text.
    markdown = markdown.replace("<h2[^>]*>(.*?)</h2>".toRegex(), "## $1")
    markdown = markdown.replace("<h3[^>]*>(.*?)</h3>".toRegex(), "### $1")
    markdown = markdown.replace("<h4[^>]*>(.*?)</h4>".toRegex(), "#### $1")
    markdown = markdown.replace("<h5[^>]*>(.*?)</h5>".toRegex(), "##### $1")
    markdown = markdown.replace("<h6[^>]*>(.*?)</h6>".toRegex(), "###### $1")

    // Paragraphs and Line Breaks
    markdown = markdown.replace("<p[^>]*>(.*?)</p>".toRegex(), "$1\n")
    // Matches <br>, <br/> and <br />.
    markdown = markdown.replace("<br\\s*/?>".toRegex(), "\n")

    // Lists
    markdown = markdown.replace("<ul[^>]*>(.*?)</ul>".toRegex(RegexOption.DOT_MATCHES_ALL), "$1")
    // Every item of an ordered list gets the same "1. " prefix, so "<ol><li>a</li><li>b</li></ol>"
    // becomes "1. a\n1. b\n". The parser shows these prefixes as plain text.
    markdown = markdown.replace("<ol[^>]*>(.*?)</ol>".toRegex(RegexOption.DOT_MATCHES_ALL))
    { matchResult: MatchResult ->
        matchResult.groups[1]?.value?.replace("<li[^>]*>(.*?)</li>".toRegex()) { listItem ->
            "1. ${listItem.groups[1]?.value}\n"
        } ?: ""
    }
    // After the ordered lists, so only their items are numbered.
    markdown = markdown.replace("<li[^>]*>(.*?)</li>".toRegex(), "- $1\n")

    // Inline elements
    markdown = markdown.replace("<strong[^>]*>(.*?)</strong>".toRegex(), "**$1**")
    markdown = markdown.replace("<b[^>]*>(.*?)</b>".toRegex(), "**$1**")
    markdown = markdown.replace("<em[^>]*>(.*?)</em>".toRegex(), "*$1*")
    markdown = markdown.replace("<i[^>]*>(.*?)</i>".toRegex(), "*$1*")

    // Links
    markdown = markdown.replace(
        "<a\\s+[^>]*href=\"([^\"]*)\"[^>]*>(.*?)</a>".toRegex(),
        "[$2]($1)"
    )

    // Images
    markdown =
        markdown.replace("<img\\s+[^>]*src=\"([^\"]*)\"[^>]*alt=\"([^\"]*)\"[^>]*>".toRegex(), "![$2]($1)")
    // Runs after the src-then-alt pattern, so it catches images whose alt is missing or comes
    // before src, and their alt text is dropped. The parser has no image rule, so "![x](u)"
    // renders as "!" followed by a link.
    markdown = markdown.replace("<img\\s+[^>]*src=\"([^\"]*)\"[^>]*>".toRegex(), "![]($1)")

    // Code and Blockquotes
    markdown =
        markdown.replace("<pre[^>]*>(.*?)</pre>".toRegex(RegexOption.DOT_MATCHES_ALL), "```\n$1\n```\n")
    markdown = markdown.replace("<code[^>]*>(.*?)</code>".toRegex(), "`$1`")
    markdown =
        markdown.replace("<blockquote[^>]*>(.*?)</blockquote>".toRegex(RegexOption.DOT_MATCHES_ALL), "> $1\n")

    // Horizontal rule
    markdown = markdown.replace("<hr\\s*/?>".toRegex(), "\n---\n")

    // Remaining HTML tags (if any)
    markdown = markdown.replace("<[^>]+>".toRegex(), "")

    // Clean up excessive newlines
    markdown = markdown.replace("\\n{3,}".toRegex(), "\n\n")

    // With MULTILINE, "^\s+" also matches newlines, so it removes blank lines and each line's
    // indentation, including inside code fences. expandSingleNewlines then doubles every single
    // break. For example, "a\n\n\nb" becomes "a\n\nb", then "a\nb", then "a\n\nb".
    return expandSingleNewlines(markdown.replace("^\\s+".toRegex(RegexOption.MULTILINE), "").trim())
}

// Function to convert markdown text to AnnotatedString
fun parseMarkdownToAnnotatedString(markdownText: String): AnnotatedString {
    // Scans left to right. Each branch either consumes a whole span and jumps i past it with
    // continue, or appends only the current character and falls through to i++. Span contents are
    // appended as plain text, so markers nested inside a span stay literal.
    val builder = AnnotatedString.Builder()
    var i = 0
    while (i < markdownText.length) {
        when {
            // "**hi** x" appends bold "hi" and moves i to 6. The closer must equal the opener and
            // is searched in all the remaining text, so a span can cross lines.
            markdownText.startsWith("**", i) || markdownText.startsWith("__", i) -> {
                val delimiter = markdownText.substring(i, i + 2)
                val endIndex = markdownText.indexOf(delimiter, i + 2)
                if (endIndex != -1) {
                    val text = markdownText.substring(i + 2, endIndex)
                    val start = builder.length
                    builder.append(text)
                    builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, builder.length)
                    i = endIndex + 2
                    continue
                } else {
                    builder.append(markdownText[i]) // Append the character normally
                }
            }

            // Any later "*" closes the span, even on another line, so "2*3 and 4*5" italicizes "3
            // and 4".
            markdownText.startsWith("*", i) && !markdownText.startsWith("**", i) -> {
                val delimiter = markdownText.substring(i, i + 1)
                val endIndex = markdownText.indexOf(delimiter, i + 1)
                if (endIndex != -1) {
                    val text = markdownText.substring(i + 1, endIndex)
                    val start = builder.length
                    builder.append(text)
                    builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, builder.length)
                    i = endIndex + 1
                    continue
                } else {
                    builder.append(markdownText[i])
                }
            }

            // Underscores follow the same rule: "a_b_c" renders as "a", an italic "b", then "c".
            markdownText.startsWith("_", i) && !markdownText.startsWith("__", i) -> {
                val delimiter = markdownText.substring(i, i + 1)
                val endIndex = markdownText.indexOf(delimiter, i + 1)
                if (endIndex != -1) {
                    val text = markdownText.substring(i + 1, endIndex)
                    val start = builder.length
                    builder.append(text)
                    builder.addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, builder.length)
                    i = endIndex + 1
                    continue
                } else {
                    builder.append(markdownText[i])
                }
            }

            // An unclosed "~~" appends one "~", and the next "~" is tried again on its own.
            markdownText.startsWith("~~", i) -> {
                val endIndex = markdownText.indexOf("~~", i + 2)
                if (endIndex != -1) {
                    val text = markdownText.substring(i + 2, endIndex)
                    val start = builder.length
                    builder.append(text)
                    builder.addStyle(SpanStyle(textDecoration = TextDecoration.LineThrough), start, builder.length)
                    i = endIndex + 2
                    continue
                } else {
                    builder.append(markdownText[i])
                }
            }

            // Code text is taken verbatim, so "`**x**`" shows the asterisks in monospace.
            markdownText.startsWith("`", i) -> {
                val endIndex = markdownText.indexOf("`", i + 1)
                if (endIndex != -1) {
                    val text = markdownText.substring(i + 1, endIndex)
                    builder.withStyle(SpanStyle(fontFamily = FontFamily.Monospace, background = Color.LightGray)) {
                        append(text)
                    }
                    i = endIndex + 1
                    continue
                } else {
                    builder.append(markdownText[i])
                }
            }

            // '#' starts a heading only at a line's start; "see #5 now" stays as written. Every
            // level gets the same bold style.
            markdownText.startsWith("#", i) && (i == 0 || markdownText[i - 1] == '\n') -> {
                // For "## Hi\nx", level is 2, end is 5 and text is "Hi", which is appended bold
                // followed by "\n", and i becomes 6 at "x". A heading without a trailing newline
                // sets i past the length, which ends the loop.
                val heading = markdownText.substring(i).takeWhile { it == '#' }
                val level = heading.length
                val end = markdownText.indexOf('\n', i).takeIf { it != -1 } ?: markdownText.length
                val text = markdownText.substring(i + level, end).trim()
                builder.withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(text)
                }
                // i moves past the newline, which the line below has already appended.
                i = end + 1
                if (end != markdownText.length) builder.append("\n")
                continue
            }

            markdownText.startsWith("[", i) -> {
                val labelEnd = markdownText.indexOf("]", i)
                if (labelEnd != -1 && markdownText.startsWith("(", labelEnd + 1)) {
                    val urlEnd = markdownText.indexOf(")", labelEnd + 2)
                    if (urlEnd != -1) {
                        val label = markdownText.substring(i + 1, labelEnd)
                        val url = markdownText.substring(labelEnd + 2, urlEnd)
                        builder.pushStringAnnotation("URL", url)
                        builder.withStyle(SpanStyle(color = Color.Blue, textDecoration = TextDecoration.Underline)) {
                            append(label)
                        }
                        builder.pop()
                        i = urlEnd + 1
                        continue
                    }
                }
                // Without a complete link, only "[" is appended, and the following characters are
                // scanned normally.
                builder.append(markdownText[i])
            }

            else -> {
                if (markdownText[i] == '\n') {
                    builder.append("\n") // Append a single line break
                } else {
                    builder.append(markdownText[i])
                }
            }
        }
        i++
    }

    return builder.toAnnotatedString()
}

/** The modifier with the given padding on every side, in dp. */
fun padded(modifier: Modifier, padding: Float): Modifier = modifier.padding(padding.dp)

/** Annotated text whose layout goes to onTextLayout, for finding the link under a tap. */
@Composable
fun LinkText(text: AnnotatedString, modifier: Modifier, onTextLayout: (TextLayoutResult) -> Unit) {
    Text(text, modifier, onTextLayout = onTextLayout)
}
