package app.chat.ui;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import app.lambdas.ChatScaffoldSlots;

import com.soldezo.views.chatScreen.ChatScreenKt;
import com.soldezo.views.chatScreen.ChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Chat screen body. It wraps captured state into four composable lambdas (top bar, bottom bar,
 * snackbar host and content) and passes them to Scaffold.
 */
public final class ChatScreenScaffold implements Function2 {
    public final Function0 onBack;
    public final ChatViewModel viewModel;
    public final MutableState showSheet;
    public final MutableState messageText;
    public final MutableState isSearching;
    public final MutableState selectedItem;
    public final MutableState listItems;
    public final MutableState selectedTab;
    public final FocusManager focusManager;
    public final Function0 onNavigate;
    public final CoroutineScope coroutineScope;
    public final MutableState attachment;
    public final MutableState draftText;
    public final MutableState pickerVisible;
    public final MutableState scrollPosition;
    public final MutableState replyTarget;
    public final MutableState typingState;
    public final State keyboardState;
    public final MutableState errorMessage;
    public final SnackbarHostState snackbarState;
    public final LazyListState listState;
    public final State imeState;
    public final SoftwareKeyboardController keyboardController;
    public final Context appContext;
    public final State scrollState;
    public final MutableState dialogState;
    public final MutableState menuState;

    /**
     * Only holds references. Each field goes unchanged to the child lambdas, and several
     * (viewModel, messageText, draftText, pickerVisible, coroutineScope, showSheet) go to more
     * than one child, so those children share the same state.
     */
    public ChatScreenScaffold(Function0 onBack, ChatViewModel viewModel, MutableState showSheet, MutableState messageText, MutableState isSearching, MutableState selectedItem, MutableState listItems, MutableState selectedTab, FocusManager focusManager, Function0 onNavigate, CoroutineScope coroutineScope, MutableState attachment, MutableState draftText, MutableState pickerVisible, MutableState scrollPosition, MutableState replyTarget, MutableState typingState, State keyboardState, MutableState errorMessage, SnackbarHostState snackbarState, LazyListState listState, State imeState, SoftwareKeyboardController keyboardController, Context appContext, State scrollState, MutableState dialogState, MutableState menuState) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.showSheet = showSheet;
        this.messageText = messageText;
        this.isSearching = isSearching;
        this.selectedItem = selectedItem;
        this.listItems = listItems;
        this.selectedTab = selectedTab;
        this.focusManager = focusManager;
        this.onNavigate = onNavigate;
        this.coroutineScope = coroutineScope;
        this.attachment = attachment;
        this.draftText = draftText;
        this.pickerVisible = pickerVisible;
        this.scrollPosition = scrollPosition;
        this.replyTarget = replyTarget;
        this.typingState = typingState;
        this.keyboardState = keyboardState;
        this.errorMessage = errorMessage;
        this.snackbarState = snackbarState;
        this.listState = listState;
        this.imeState = imeState;
        this.keyboardController = keyboardController;
        this.appContext = appContext;
        this.scrollState = scrollState;
        this.dialogState = dialogState;
        this.menuState = menuState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-370133689, changed, -1, "com.soldezo.views.chatScreen.ChatScreen.<anonymous> (ChatScreen.kt:277)");
            }
            // rememberComposableLambda keeps one lambda per key and position, and swaps in the
            // freshly built block on each pass. The objects created here therefore do not change
            // the identity of what Scaffold receives.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1225062909, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { ChatTopBarKt.ChatTopBar(this.onBack, this.viewModel, this.showSheet, this.messageText, this.isSearching, this.selectedItem, this.listItems, this.selectedTab, c, 0); return Unit.INSTANCE; }, composer, 54);
            ComposableLambda bottomBar = ComposableLambdaKt.rememberComposableLambda(-1909293214, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { new ChatBottomBar(this.viewModel, this.focusManager, this.onNavigate, this.coroutineScope, this.attachment, this.draftText, this.pickerVisible, this.scrollPosition, this.replyTarget, this.typingState, this.keyboardState, this.errorMessage).invoke(c, 0); return Unit.INSTANCE; }, composer, 54);
            // The snackbar host is ChatScaffoldSlots kind 3 over snackbarState.
            ComposableLambda snackbarHost = ComposableLambdaKt.rememberComposableLambda(1701443777, true, new ChatScaffoldSlots(this.snackbarState, 3), composer, 54);
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1716928600, true, (Function3<PaddingValues, Composer, Integer, Unit>) (padding, c, ch) -> { new ChatScaffoldContent(this.listState, this.imeState, this.keyboardController, this.appContext, this.viewModel, this.keyboardState, this.scrollState, this.messageText, this.isSearching, this.selectedItem, this.listItems, this.selectedTab, this.draftText, this.dialogState, this.pickerVisible, this.menuState, this.coroutineScope, this.showSheet).invoke(padding, c, 0); return Unit.INSTANCE; }, composer, 54);
            // The slots are positional: top bar, bottom bar and snackbar host are second to
            // fourth, and content is the Function3 near the end. The casts do not check which slot
            // is which, so the order must match Scaffold's parameters.
            ChatScreenKt.ChatScaffold((Function2) topBar, (Function2) bottomBar, (Function2) snackbarHost, (Function3) content, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
