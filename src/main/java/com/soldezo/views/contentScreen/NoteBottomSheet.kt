/*
 * Shows a note editor: an optional title, a multi-line field seeded with the existing note, and a
 * Save button that hands back the edited text.
 */
package com.soldezo.views.contentScreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contentscreen.compose.ContentComposableSingletons
import com.soldezo.R

/** The note sheet: the article's title, the note's text field and Save. */
@Composable
fun NotesComponent(title: String = "", note: String, onSave: (String) -> Unit) {
    // Keyed on note, so a new note argument replaces the field's text and drops unsaved edits;
    // otherwise typed text survives recomposition.
    val text = remember(note) { mutableStateOf(note) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp)) {
        // An empty title, the default, shows no header.
        if (title.isNotEmpty()) Text(title, style = MaterialTheme.typography.titleMedium)
        OutlinedTextField(
            value = text.value,
            onValueChange = { text.value = it },
            modifier = Modifier.fillMaxWidth().heightIn(min = 120.dp).padding(vertical = 8.dp),
            placeholder = { ContentComposableSingletons.noteHintPreview.invoke(currentComposer, 0) }
        )
        // Save passes the current field text, which may be empty or unchanged; the sheet does not
        // close or clear itself here.
        Button(onClick = { onSave(text.value) }, modifier = Modifier.align(Alignment.End)) {
            Text(stringResource(R.string.save))
        }
    }
}
