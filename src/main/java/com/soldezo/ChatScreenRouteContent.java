/*
 * A composable body for the chat route. It remembers two callbacks, a navigation action bound to
 * the NavHostController and a model action bound to MainActivityModel, and passes them with the
 * route's optional text to ChatScreen. Each callback sits in its own replace group and is rebuilt
 * only when the object it captures changes identity or its slot is empty. Its fields are final, so
 * every recomposition sees the same three objects.
 */
package com.soldezo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;

import app.lambdas.ModelActionCallback;
import app.lambdas.NavigationAction;

import com.soldezo.views.chatScreen.ChatScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the chat destination. chatScreen is the route object this destination was
 * built with.
 */
public final class ChatScreenRouteContent implements Function2 {
    public final Screen.Chat chatScreen;
    public final NavHostController navController;
    public final MainActivityModel model;

    public ChatScreenRouteContent(NavHostController navController, MainActivityModel model, Screen.Chat chatScreen) {
        this.navController = navController;
        this.model = model;
        this.chatScreen = chatScreen;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 arrives boxed, and casting through Number accepts any boxed integer type.
        int changedFlags = ((Number) p2).intValue();
        // When the low two bits are 2 and the composer allows skipping, the whole body is skipped
        // and ChatScreen keeps its last output.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // The key and label only name the trace event.
                ComposerKt.traceEventStart(1605120783, changedFlags, -1, "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:558)");
            }
            // Both groups use the same key but are entered in a fixed order, so each keeps its own
            // slot.
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changedInstance(this.navController);

            NavHostController navHostController = this.navController;
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt only when navController is a different instance, so the callback always acts
            // on the current controller.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new NavigationAction(navHostController, 3);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changedInstance(this.model);

            MainActivityModel mainActivityModel = this.model;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Keyed on the model alone, since that is the only value this callback captures.
                rememberedValue2 = new ModelActionCallback(mainActivityModel, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            // getOptionalText is read each time this body runs and is never cached in a slot. Only
            // the two callbacks are remembered.
            ChatScreenKt.ChatScreen((Function0) rememberedValue, (Function0) rememberedValue2, this.chatScreen.getOptionalText(), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // Returned on both the skip path and the draw path, because Function2 must yield a value.
        return Unit.INSTANCE;
    }
}
