/*
 * Holds two same-named overloads. The row version emits the main content, then the trailing
 * content when present. The column version emits a single dropdown item.
 */
package ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.soldezo.views.chatScreen.messageBubbleFirstLambda
import com.soldezo.views.chatScreen.messageBubbleSecondLambda

@Composable
fun RowScope.TopBarOrMenuContent(context: @Composable () -> Unit, trailingContent: (@Composable () -> Unit)?){
    context()
    if(trailingContent != null){
        trailingContent.invoke()
    }
}
@Composable
fun ColumnScope.TopBarOrMenuContent(onClick:()->Unit,showDialog:MutableState<Boolean>){
    // showDialog is set to false only after onClick returns, so the caller's action runs before
    // the dialog state closes.
    DropdownMenuItem(
        text = messageBubbleFirstLambda,
        onClick = {
            onClick()
            showDialog.value = false
        },
        leadingIcon = messageBubbleSecondLambda
    )
}
