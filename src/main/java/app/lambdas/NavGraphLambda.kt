/*
 * Builds one of two Compose content blocks behind a single Function1. Kind 0 registers the app's
 * screens on a NavGraphBuilder, and kind 1 fills a LazyListScope with chat message rows plus an
 * optional loading row. Each constructor stores its arguments in the same fields under different
 * roles, and invoke casts them back to the types its branch expects. The graph branch hands the
 * same padding, navigator, model and activity to many routes, while the chat branch passes one
 * shared group of mutable states to every message row.
 */
package app.lambdas

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Surface
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.lambdas.BookmarksScreenContent
import com.soldezo.ChatScreenRoute
import com.soldezo.ContentScreenRoute
import com.soldezo.HomeScreenContent
import com.soldezo.MainActivity
import com.soldezo.MainActivityModel
import app.lambdas.NotesScreenRoute
import com.soldezo.PreambleScreenRoute
import com.soldezo.Screen
import com.soldezo.SearchScreenRoute
import com.soldezo.SectionScreenRoute
import com.soldezo.ad.NativeAdResult
import com.soldezo.data.Sections
import com.soldezo.views.chatScreen.ChatLoadingItem
import com.soldezo.views.chatScreen.ChatMessageItem
import com.soldezo.views.chatScreen.ChatViewModel

// The fields hold different things depending on which constructor built the lambda.
class NavGraphLambda : Function1<Any?, Unit> {
    /**
     * 0 selects the navigation graph, and any other value selects the chat list.
     */
    private val kind: Int
    /**
     * Holds PaddingValues for kind 0 and a nullable SoftwareKeyboardController for kind 1.
     */
    private val paddingOrKeyboard: Any?
    private val navigatorOrContext: Any
    /**
     * For kind 1 this value is read as the list of chat messages, so it must hold a List.
     */
    private val contentState: State<*>
    /**
     * For kind 1 this value must be a Boolean that adds the loading row when true.
     */
    private val footerState: State<*>
    private val homeStateOrViewModel: Any
    private val toggleState: MutableState<*>
    private val modelOrState: Any
    private val sharedState: State<*>
    private val activityOrState: Any
    private val sectionsState: State<*>
    private val sectionsExtraState: State<*>
    private val contentExtraState: State<*>

    /**
     * Arguments are not stored in parameter order. For example, search goes to sectionsState and
     * chatQuery goes to contentExtraState, and navigateTo later reads these two back as the ad
     * states for the Sections and Content routes.
     */
    constructor(padding: PaddingValues, platformKeyboard: MutableState<*>, floatingAction: State<*>,
                viewRouteAnimation: State<*>, chipAction: State<*>, navigationAction: State<*>,
                search: State<*>, bookmarks: State<*>, chatQuery: State<*>, navigator: NavHostController, viewModel: MainActivity,
                model: MainActivityModel) : super() {
        kind = 0
        paddingOrKeyboard = padding
        navigatorOrContext = navigator
        contentState = floatingAction
        footerState = viewRouteAnimation
        homeStateOrViewModel = chipAction
        toggleState = platformKeyboard
        modelOrState = model
        sharedState = navigationAction
        activityOrState = viewModel
        sectionsState = search
        sectionsExtraState = bookmarks
        contentExtraState = chatQuery
    }

    /**
     * Every state except compositionLocalChange and changeAnimation is a MutableState here, even
     * when its field is typed State. chatScreenMessages casts those fields back to MutableState.
     */
    constructor(compositionLocalChange: State<*>, keyboard: SoftwareKeyboardController?, storage: Context, model: ChatViewModel,
                pendingProcessEnd: MutableState<*>, buttonsVisibility: MutableState<*>, storageBuffer: MutableState<*>,
                contentLoading: MutableState<*>, currentState: MutableState<*>, noticeEffect: MutableState<*>, selectionState: MutableState<*>,
                changeAnimation: State<*>) : super() {
        kind = 1
        contentState = compositionLocalChange
        paddingOrKeyboard = keyboard
        navigatorOrContext = storage
        homeStateOrViewModel = model
        toggleState = pendingProcessEnd
        sharedState = buttonsVisibility
        sectionsState = storageBuffer
        sectionsExtraState = contentLoading
        contentExtraState = currentState
        modelOrState = noticeEffect
        activityOrState = selectionState
        footerState = changeAnimation
    }

    /**
     * Any kind other than 0 is handled as the chat list.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> this.navigateTo(p1 as NavGraphBuilder)
            else -> chatScreenMessages(p1 as LazyListScope)
        }
    }

    /**
     * The values are cast once into locals, then captured by the destination lambdas. Those
     * lambdas run later, when the NavHost shows the matching typed Screen route.
     */
    private fun navigateTo(it: NavGraphBuilder) {
        val chipAction = homeStateOrViewModel as State<*>
        val platformKeyboard = toggleState
        val padding = paddingOrKeyboard as PaddingValues
        val navigator = navigatorOrContext as NavHostController
        val floatingAction = contentState
        val viewRouteAnimation = footerState
        (it).composable<Screen.TabHome> {
            // Only the home tab applies the padding itself through a full-size Surface. The other
            // routes receive padding as an argument.
            Surface(modifier = Modifier.fillMaxSize().padding(padding)) {
                HomeScreenContent(navigator, floatingAction, viewRouteAnimation, chipAction, platformKeyboard).invoke(currentComposer, 0)
            }
        }
        val model = modelOrState as MainActivityModel
        val navigationAction = sharedState
        (it).composable<Screen.TabNotes> {
            // it is the NavBackStackEntry of the notes destination, passed to the route object's
            // invoke.
            with(NotesScreenRoute(model, padding, navigator, navigationAction)) { invoke(it) }
        }
        (it).composable<Screen.Chat> {
            // Unlike the route objects around it, ChatScreenRoute is called directly, with the
            // back stack entry as its last argument.
            ChatScreenRoute(padding, navigator, model, it)
        }
        (it).composable<Screen.TabBookmark> {
            with(BookmarksScreenContent(model, padding, navigator, navigationAction)) { invoke(it) }
        }
        val activity = activityOrState as MainActivity
        val search = sectionsState
        val bookmarks = sectionsExtraState
        (it).composable<Screen.Sections> {
            // The casts to State<NativeAdResult?> and State<List<Sections>> are unchecked, because
            // of erasure. A value of the wrong type fails only when the route reads it, not here.
            SectionScreenRoute(model, activity, navigator, search as State<NativeAdResult?>, bookmarks as State<List<Sections>>)(this, it)
        }
        (it).composable<Screen.PreambleView> {
            PreambleScreenRoute(navigator, model)(this, it)
        }
        val chatQuery = contentExtraState
        (it).composable<Screen.Content> {
            // navigationAction supplies the section list to the content and search routes, and it
            // is also handed to the notes and bookmarks routes.
            ContentScreenRoute(chatQuery as State<NativeAdResult?>, navigationAction as State<List<Sections>>, navigator, model)(this, it)
        }
        (it).composable<Screen.SearchView> {
            SearchScreenRoute(activity, navigationAction as State<List<Sections>>, navigator)(this, it)
        }
    }

    private fun chatScreenMessages(it: LazyListScope) {
        val compositionLocalChange = contentState
        // The list is read when this block runs, so the rows follow the state's current list. An
        // empty list produces no message rows, and only the loading row if the footer flag is
        // true.
        val messages = compositionLocalChange.value as List<Any?>
        val keyboard = paddingOrKeyboard as SoftwareKeyboardController?
        val storage = navigatorOrContext as Context
        val model = homeStateOrViewModel as ChatViewModel
        val pendingProcessEnd = toggleState
        val buttonsVisibility = sharedState as MutableState<*>
        val storageBuffer = sectionsState as MutableState<*>
        val contentLoading = sectionsExtraState as MutableState<*>
        val currentState = contentExtraState as MutableState<*>
        val noticeEffect = modelOrState as MutableState<*>
        val selectionState = activityOrState as MutableState<*>
        // Every row receives its index and message along with the same state objects. A write that
        // one row makes through those states is visible to any other row that reads them.
        it.itemsIndexed(messages) { index, message ->
            ChatMessageItem(index, message, keyboard, storage, model, pendingProcessEnd, compositionLocalChange,
                            buttonsVisibility, storageBuffer, contentLoading, currentState, noticeEffect, selectionState)
        }
        // The loading row goes after the last message. A non-Boolean value here throws
        // ClassCastException.
        if (footerState.value as Boolean) {
            it.item { ChatLoadingItem() }
        }
    }
}
