/*
 * Implements a composable function by hand, as a Function2 over a Composer and a changed-flags
 * integer, so it can be invoked wherever Compose expects content with no parameters. It is built
 * once with every piece of chat-screen state. Each invoke wraps that state into four remembered
 * composable lambdas, for the top bar, bottom bar, snackbar host and content, and passes them to
 * ChatScaffold. Fields go unchanged into ChatTopBar, ChatBottomBar, ChatScaffoldSlots and
 * ChatScaffoldContent, and those children write back into the same MutableState objects, which is
 * how one slot's action reaches another slot.
 */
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
    /**
     * Used only by the top bar, as its back action.
     */
    public final Function0 onBack;
    public final ChatViewModel viewModel;
    /**
     * The holders use raw types, so nothing in this class checks their value types; a holder of
     * the wrong type fails with a ClassCastException only where a child reads it. This one is
     * shared by the top bar, whose title tap runs a StateToggleAction over it, and by the
     * content's disclaimer dialog, which sets it to false.
     */
    public final MutableState showBetaDisclaimer;
    /**
     * Shared by the top bar, where it controls the player bar's visibility, and by the content.
     */
    public final MutableState showTtsPlayer;
    public final MutableState currentSpeakingText;
    public final MutableState speechProgress;
    public final MutableState isSpeaking;
    public final MutableState textToSpeech;
    public final FocusManager focusManager;
    /**
     * Reaches only the bottom bar, which calls it on every fifth non-blank send.
     */
    public final Function0 onShowPremium;
    public final CoroutineScope coroutineScope;
    public final MutableState showError;
    /**
     * Goes to the bottom bar in its errorMessage position, where a retry sets it to an empty
     * string, and to the content, which passes it to list items and the feedback form.
     */
    public final MutableState lastUserMessage;
    public final MutableState inputText;
    public final MutableState inputEnabled;
    /**
     * Reaches the bottom bar as its quotedText, the quote attached to the next message.
     */
    public final MutableState selectedText;
    public final MutableState messageCount;
    /**
     * Read-only here; both the bottom bar and the content read it.
     */
    public final State isLoading;
    public final MutableState suggestions;
    /**
     * Used only by the snackbar host slot.
     */
    public final SnackbarHostState snackbarState;
    public final LazyListState listState;
    public final State messages;
    public final SoftwareKeyboardController keyboardController;
    /**
     * Passed to the content, which hands it to list items and to the feedback submission.
     */
    public final Context appContext;
    public final State showScrollToBottom;
    public final MutableState feedbackAiResponse;
    /**
     * Both the list items and the feedback dialog's controls write it, and all of them sit inside
     * the content slot.
     */
    public final MutableState showFeedbackDialog;

    /**
     * Only holds references. Each field goes unchanged to the child lambdas, and several
     * (viewModel, showTtsPlayer, lastUserMessage, inputText, coroutineScope, showBetaDisclaimer)
     * go to more than one child, so those children share the same state.
     */
    public ChatScreenScaffold(Function0 onBack, ChatViewModel viewModel, MutableState showBetaDisclaimer, MutableState showTtsPlayer, MutableState currentSpeakingText, MutableState speechProgress, MutableState isSpeaking, MutableState textToSpeech, FocusManager focusManager, Function0 onShowPremium, CoroutineScope coroutineScope, MutableState showError, MutableState lastUserMessage, MutableState inputText, MutableState inputEnabled, MutableState selectedText, MutableState messageCount, State isLoading, MutableState suggestions, SnackbarHostState snackbarState, LazyListState listState, State messages, SoftwareKeyboardController keyboardController, Context appContext, State showScrollToBottom, MutableState feedbackAiResponse, MutableState showFeedbackDialog) {
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.showBetaDisclaimer = showBetaDisclaimer;
        this.showTtsPlayer = showTtsPlayer;
        this.currentSpeakingText = currentSpeakingText;
        this.speechProgress = speechProgress;
        this.isSpeaking = isSpeaking;
        this.textToSpeech = textToSpeech;
        this.focusManager = focusManager;
        this.onShowPremium = onShowPremium;
        this.coroutineScope = coroutineScope;
        this.showError = showError;
        this.lastUserMessage = lastUserMessage;
        this.inputText = inputText;
        this.inputEnabled = inputEnabled;
        this.selectedText = selectedText;
        this.messageCount = messageCount;
        this.isLoading = isLoading;
        this.suggestions = suggestions;
        this.snackbarState = snackbarState;
        this.listState = listState;
        this.messages = messages;
        this.keyboardController = keyboardController;
        this.appContext = appContext;
        this.showScrollToBottom = showScrollToBottom;
        this.feedbackAiResponse = feedbackAiResponse;
        this.showFeedbackDialog = showFeedbackDialog;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            // Skipping keeps whatever this group emitted last time, so no slot lambda is rebuilt
            // and ChatScaffold is not called.
            composer.skipToGroupEnd();
        } else {
            // The trace key and label are used only while a composition trace is running; outside
            // a trace, this block and its matching end are skipped.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-370133689, changed, -1, "com.soldezo.views.chatScreen.ChatScreen.<anonymous> (ChatScreen.kt:277)");
            }
            // rememberComposableLambda keeps one lambda per key and position, and swaps in the
            // freshly built block on each pass. The objects created here therefore do not change
            // the identity of what Scaffold receives.
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(-1225062909, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { ChatTopBarKt.ChatTopBar(this.onBack, this.viewModel, this.showBetaDisclaimer, this.showTtsPlayer, this.currentSpeakingText, this.speechProgress, this.isSpeaking, this.textToSpeech, c, 0); return Unit.INSTANCE; }, composer, 54);
            // The arguments map by position onto ChatBottomBar's constructor, so lastUserMessage
            // lands in errorMessage and selectedText in quotedText; reordering them here changes
            // which state the bottom bar edits. A new ChatBottomBar, holding only references, is
            // built each time the slot runs.
            ComposableLambda bottomBar = ComposableLambdaKt.rememberComposableLambda(-1909293214, true, (Function2<Composer, Integer, Unit>) (c, ch) -> { new ChatBottomBar(this.viewModel, this.focusManager, this.onShowPremium, this.coroutineScope, this.showError, this.lastUserMessage, this.inputText, this.inputEnabled, this.selectedText, this.messageCount, this.isLoading, this.suggestions).invoke(c, 0); return Unit.INSTANCE; }, composer, 54);
            // The snackbar host is ChatScaffoldSlots kind 3 over snackbarState.
            ComposableLambda snackbarHost = ComposableLambdaKt.rememberComposableLambda(1701443777, true, new ChatScaffoldSlots(this.snackbarState, 3), composer, 54);
            // Scaffold's padding is forwarded unchanged, and ChatScaffoldContent applies it once
            // to its root. In this mapping isLoading becomes loadingState and feedbackAiResponse
            // becomes feedbackResponseState.
            ComposableLambda content = ComposableLambdaKt.rememberComposableLambda(1716928600, true, (Function3<PaddingValues, Composer, Integer, Unit>) (padding, c, ch) -> { new ChatScaffoldContent(this.listState, this.messages, this.keyboardController, this.appContext, this.viewModel, this.isLoading, this.showScrollToBottom, this.showTtsPlayer, this.currentSpeakingText, this.speechProgress, this.isSpeaking, this.textToSpeech, this.lastUserMessage, this.feedbackAiResponse, this.inputText, this.showFeedbackDialog, this.coroutineScope, this.showBetaDisclaimer).invoke(padding, c, 0); return Unit.INSTANCE; }, composer, 54);
            // The slots are positional: top bar, bottom bar and snackbar host are second to
            // fourth, and content is the Function3 near the end. The casts do not check which slot
            // is which, so the order must match Scaffold's parameters.
            ChatScreenKt.ChatScaffold((Function2) topBar, (Function2) bottomBar, (Function2) snackbarHost, (Function3) content, composer, 0);
            // Closes the trace event opened above, under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Both branches return Unit, the result a composable lambda must give.
        return Unit.INSTANCE;
    }
}
