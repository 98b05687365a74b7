/*
 * Suspend function object that calls the model's loadNotes, shaped to be passed where a
 * CoroutineScope argument is expected.
 */
package app.lambdas

import com.soldezo.MainActivityModel
import kotlinx.coroutines.CoroutineScope

class LoadNotesEffect(private val viewModel: MainActivityModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; notes load in whichever coroutine invokes this.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.loadNotes()
    }
}
