/*
 * Shows the saved notes as a list of cards, or an empty-state view when there are none. Each card
 * looks up its section and article through the section list, and its bin button records the note
 * and opens a confirmation dialog. The dialog reads the same two pieces of remembered state, and
 * only its confirm button calls the delete callback.
 */
@file:OptIn(ComposeCompilerApi::class)

package com.soldezo.views.noteScreen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.ui.StateSetterAction
import com.soldezo.R
import com.soldezo.data.Note
import com.soldezo.data.Sections
import com.soldezo.views.emptyNotesView.EmptyNotesView
import java.text.SimpleDateFormat
import java.util.Locale
import lambdas.NotesDeleteDialogTitle
import lambdas.NotesDeleteDialogConfirmLabel

// Untracked composable lambdas shared by the notes screen, keyed by their group ids
val notesScreenLambdaOne: ComposableLambda =
    composableLambdaInstance(-1748118372, false, NotesDeleteDialogTitle.INSTANCE)

val notesScreenLambdaTwo: ComposableLambda =
    composableLambdaInstance(-2070133261, false, NotesDeleteDialogConfirmLabel.INSTANCE)

/**
 * The palette holds six colours. The random pick below draws from these alone.
 */
private val noteColors = listOf(
    Color(0xFF2E7D32), Color(0xFF1565C0), Color(0xFFAD1457), Color(0xFFEF6C00), Color(0xFF6A1B9A), Color(0xFF00838F)
)

/** One of the note palette's colours, picked at random. */
fun randomColor(): Color = noteColors.random()

/**
 * The Notes tab: each note with its article, opened by a tap; the bin asks before it deletes.
 * With no notes, the empty state shows.
 */
@Composable
fun NotesScreen(
    data: List<Sections>,
    notes: List<Note>,
    onDeleteNote: (Note) -> Unit,
    onNoteLongClick: (Note) -> Unit,
    onClick: (Note, String) -> Unit
) {
    // With no notes, the function returns before any state is remembered. If the list later
    // empties, the dialog state leaves composition and starts fresh when notes return.
    if (notes.isEmpty()) {
        EmptyNotesView(
            painter = painterResource(R.drawable.notes_filled),
            title = stringResource(R.string.notes_empty_title),
            description = stringResource(R.string.notes_empty_description)
        )
        return
    }
    // Holds the note the bin was tapped on. Confirming only closes the dialog and leaves this
    // value set, and the next bin tap overwrites it.
    val pendingDelete = remember { mutableStateOf<Note?>(null) }
    val dialogOpen = remember { mutableStateOf(false) }
    // The map is rebuilt only when data changes. If two sections share an id, associateBy keeps
    // the last one.
    val sectionsById = remember(data) { data.associateBy { it.id } }
    LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Keying by id lets each item's remembered accent follow its note when the list reorders.
        // A note with a null id falls back to its hashCode.
        items(notes, key = { it.id ?: it.hashCode() }) { note ->
            val section = sectionsById[note.sectionId]
            // Looks up the part by partId, then the content by contentId. A miss at any step gives
            // null, and the article title shows as blank.
            val article = section?.part?.firstOrNull { it.id == note.partId }?.content?.firstOrNull { it.id == note.contentId }
            // The colour is picked once when the item enters composition, so recomposition does
            // not change it.
            val accent = remember { randomColor() }
            // When the note's section is not found, the click passes an empty title.
            Card(onClick = { onClick(note, section?.title.orEmpty()) }, modifier = Modifier.fillMaxWidth()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.width(6.dp).fillMaxHeight().background(accent))
                    Column(Modifier.weight(1f).padding(12.dp)) {
                        Text(section?.title.orEmpty(), style = MaterialTheme.typography.labelMedium)
                        Text(article?.title.orEmpty(), style = MaterialTheme.typography.titleSmall)
                        Text(note.text, style = MaterialTheme.typography.bodyMedium)
                        // Keying on dateAdded means the formatter is built and run again only when
                        // the date changes. The month/day/year order is fixed, while the default
                        // locale decides the rest.
                        val added = remember(note.dateAdded) {
                            SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(note.dateAdded)
                        }
                        Text(added, style = MaterialTheme.typography.labelSmall)
                    }
                    // The note is stored before the dialog flag is set, because the dialog shows
                    // only when both are set.
                    IconButton(onClick = {
                        pendingDelete.value = note
                        dialogOpen.value = true
                    }) {
                        Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.delete))
                    }
                }
            }
        }
    }
    // Reading the state into a local val allows the null check to smart-cast it. The confirm
    // lambda also captures this exact note.
    val note = pendingDelete.value
    if (dialogOpen.value && note != null) {
        AlertDialog(
            onDismissRequest = StateSetterAction(dialogOpen, 1) as () -> Unit,
            title = { notesScreenLambdaOne.invoke(currentComposer, 0) },
            confirmButton = {
                TextButton(onClick = {
                    onDeleteNote(note)
                    dialogOpen.value = false
                }) { notesScreenLambdaTwo.invoke(currentComposer, 0) }
            },
            dismissButton = {
                TextButton(onClick = StateSetterAction(dialogOpen, 1) as () -> Unit) { Text(stringResource(R.string.cancel)) }
            }
        )
    }
}

/** A text of the notes screen's dialog. */
@Composable
fun NoteDialogText(text: Int) {
    // The argument is a string resource id, resolved here, not literal text.
    Text(stringResource(text))
}
