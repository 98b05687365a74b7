/*
 * Renders the bookmark screen as a composable lambda. Each invoke reads the current bookmark and
 * chapter lists from their State holders, builds or reuses two callbacks, and passes everything to
 * BookmarkScreen. Both callbacks are stored in the composition and rebuilt only when the model or
 * the NavHostController instance changes, so the screen gets the same callback objects across
 * recompositions.
 */
package com.soldezo;

import app.lambdas.ModelActionHandler;
import app.lambdas.NavActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.BookmarkScreenKt;

public final class BookmarkScreenContent implements Function2 {
    public final MainActivityModel model;
    public final NavHostController navController;
    public final State chapterList;
    public final State bookmarkList;

    public BookmarkScreenContent(State bookmarkList, State chapterList, NavHostController navController, MainActivityModel model) {
        this.model = model;
        this.navController = navController;
        this.bookmarkList = bookmarkList;
        this.chapterList = chapterList;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) p2).intValue();
        // When the two low bits of the changed flags equal 2, no input changed. If the composer
        // also allows skipping, the whole body is skipped and the earlier output stays in place.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-268092754, changedFlags, -1, "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:581)");
            }
            // Reading getValue inside invoke subscribes this scope to both states, so a change to
            // either list runs invoke again.
            List value = (List) this.bookmarkList.getValue();
            List chapters = (List) this.chapterList.getValue();
            // The group key and the start and end calls must pair up the same way on every pass.
            // Otherwise rememberedValue would not return the object stored last time.
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changedInstance(this.model);

            MainActivityModel mainActivityModel = this.model;
            Object rememberedValue = composer.rememberedValue();
            // A new handler is made on the first pass, when the slot is still empty, or when a
            // different model instance arrives; in every other case the stored one is reused.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ModelActionHandler(mainActivityModel, 2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changedInstance(this.navController);

            NavHostController navHostController = this.navController;
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new NavActionLambda(navHostController, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            // Chapters go first and bookmarks second, the reverse of the constructor's parameter
            // order. The final 0 passes no changed flags.
            BookmarkScreenKt.BookmarkScreen(chapters, value, function1, (Function2) rememberedValue2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
