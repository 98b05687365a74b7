/*
 * Renders the home screen as a composable lambda. Invoke reads the chapter content triple, two
 * native ad results and the show-ad flag from their states, then passes them with three navigation
 * callbacks to HomeScreen. Each callback is remembered in its own group and rebuilt only when the
 * NavHostController instance changes; the first is also rebuilt when the chapter State object
 * changes, since it receives that object. Because the states are read during invoke, a change to
 * any of them recomposes this lambda.
 */
package com.soldezo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import app.lambdas.NavigationAction;
import app.lambdas.NavTransitionLambda;

import com.soldezo.ad.NativeAdResult;
import com.soldezo.data.Content;
import com.soldezo.data.Part;
import com.soldezo.data.Sections;
import com.soldezo.views.homeScreen.HomeScreenKt;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import unnamed.ActionCallback;

public final class HomeScreenContent implements Function2 {
    public final State adState;
    public final State adStateSecondary;
    public final State chapterState;
    public final NavHostController navController;
    public final MutableState showAd;

    public HomeScreenContent(NavHostController navController, State chapterState, State adState, State adStateSecondary, MutableState showAd) {
        this.navController = navController;
        this.chapterState = chapterState;
        this.adState = adState;
        this.adStateSecondary = adStateSecondary;
        this.showAd = showAd;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) p2).intValue();
        // The two low bits equal to 2 mean no input changed; together with a skipping composer,
        // the previous output is kept and nothing below runs.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1667566841, changedFlags, -1, "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:495)");
            }
            State state = this.chapterState;
            Triple homeContent = (Triple) state.getValue();
            NativeAdResult nativeAd = (NativeAdResult) this.adState.getValue();
            NativeAdResult secondaryNativeAd = (NativeAdResult) this.adStateSecondary.getValue();
            // The value is unboxed to boolean, so the state must hold a non-null Boolean; a null
            // would throw NullPointerException here.
            boolean showAdValue = (Boolean) this.showAd.getValue();
            composer.startReplaceGroup(-1633490746);
            NavHostController navHostController = this.navController;
            // Uses | rather than || so both changed calls always run. Each call reads its own
            // composer slot, and skipping one would shift the slots the later checks compare
            // against.
            boolean changedInstance = composer.changedInstance(navHostController) | composer.changed(state);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // Receives the State object itself rather than the triple read above, which is why
                // the key also checks composer.changed(state).
                rememberedValue = new ActionCallback(4, navHostController, state);
                composer.updateRememberedValue(rememberedValue);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changedInstance(navHostController);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                // Each remembered callback gets its own start and end group with a fixed key, so
                // the three rememberedValue reads stay in matching slots from one pass to the
                // next.
                rememberedValue2 = new NavigationAction(navHostController, 2);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance3 = composer.changedInstance(navHostController);
            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new NavTransitionLambda(navHostController, 4);
                composer.updateRememberedValue(rememberedValue3);
            }
            composer.endReplaceGroup();
            // The ad results, content triple and flag are passed positionally, followed by the
            // three callbacks. The combined stability flags of Sections, Part and Content are
            // shifted left by 6 into HomeScreen's changed-flag argument, and the trailing 0 is the
            // second flag word.
            HomeScreenKt.HomeScreen(nativeAd, secondaryNativeAd, homeContent, showAdValue, (Function0) rememberedValue, (Function0) rememberedValue2, (Function1) rememberedValue3, composer, (Sections.$stable | Part.$stable | Content.$stable) << 6, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
