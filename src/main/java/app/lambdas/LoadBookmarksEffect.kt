/*
 * Suspending wrapper that asks the view model to load bookmarks.
 */
package app.lambdas

import com.soldezo.MainActivityModel

suspend fun LoadBookmarksEffect(viewModel: MainActivityModel) {
    viewModel.loadBookmarks()
}
