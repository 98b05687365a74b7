package com.soldezo.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.DialogAndTitleSlots

private val feedbackCategories = listOf("Inaccurate", "Not helpful", "Offensive", "Other")

/** Feedback on a reply: a category, optional details, and Submit. */
@Composable
fun FeedbackDialog(onSubmit: (String, String) -> Unit) {
    val category = remember { mutableStateOf(feedbackCategories.first()) }
    val details = remember { mutableStateOf("") }
    Column {
        feedbackCategories.forEach { option ->
            Row(
                Modifier.fillMaxWidth().selectable(selected = category.value == option) { category.value = option },
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(selected = category.value == option, onClick = { category.value = option })
                Text(option)
            }
        }
        OutlinedTextField(
            value = details.value,
            onValueChange = { details.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { DialogAndTitleSlots.FEEDBACK_DETAILS_LABEL.invoke(currentComposer, 0) }
        )
        Button(onClick = { onSubmit(category.value, details.value) }, modifier = Modifier.align(Alignment.End)) {
            Text("Submit")
        }
    }
}

/** A plain surface around its content. */
@Composable
fun PlainSurface(content: @Composable () -> Unit) {
    androidx.compose.material3.Surface(content = content)
}
