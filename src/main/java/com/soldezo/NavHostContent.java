/*
 * Builds the app's navigation host as a composable lambda, starting at Screen.TabHome, and passes
 * four transition functions and one graph builder to NavHost. Each transition is a
 * NavTransitionLambda tagged 0 to 3, kept in its own group and recreated only when the
 * NavHostController instance changes. The graph builder captures every state, the padding, the
 * drawer state, the controller, the activity and the model. The states are passed along without
 * being read here, so changes to their values do not recompose this lambda itself.
 */
package com.soldezo;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import app.lambdas.NavGraphLambda;
import app.lambdas.NavTransitionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    public final MutableState drawerState;
    public final NavHostController navController;
    public final State stateI;
    public final State stateJ;
    public final State stateK;
    public final MainActivityModel model;
    public final State stateM;
    public final MainActivity activity;
    public final State stateO;
    public final State stateP;
    public final PaddingValues paddingValues;
    public final State stateQ;

    public NavHostContent(PaddingValues paddingValues, MutableState drawerState, State stateI, State stateJ, State stateK, State stateM, State stateO, State stateP, State stateQ, NavHostController navController, MainActivity activity, MainActivityModel model) {
        this.navController = navController;
        this.paddingValues = paddingValues;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.model = model;
        this.stateM = stateM;
        this.activity = activity;
        this.stateO = stateO;
        this.stateP = stateP;
        this.stateQ = stateQ;
        this.drawerState = drawerState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int changedFlags = ((Number) p2).intValue();
        // The two low bits equal to 2 mean the caller saw no changes; if the composer may skip,
        // the NavHost from the last pass is left as it is.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing runs only when a trace is active. The start here is balanced by
                // traceEventEnd at the end of the same branch.
                ComposerKt.traceEventStart(1808262435, changedFlags, -1, "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous> (MainActivity.kt:413)");
            }
            // Start destination for NavHost. Its $stable flag, shifted left by 3, is passed below
            // as part of the changed flags.
            Screen.TabHome home = Screen.TabHome.INSTANCE;
            composer.startReplaceGroup(5004770);
            NavHostController navHostController = this.navController;
            boolean changedInstance = composer.changedInstance(navHostController);

            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                // Tag 0 becomes the enter transition; tags 1, 2 and 3 below fill exit, pop-enter
                // and pop-exit, in that order.
                rememberedValue = new NavTransitionLambda(navHostController, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 enterTransition = (Function1) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance2 = composer.changedInstance(navHostController);

            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new NavTransitionLambda(navHostController, 1);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function1 exitTransition = (Function1) rememberedValue2;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance3 = composer.changedInstance(navHostController);

            Object rememberedValue3 = composer.rememberedValue();
            if (changedInstance3 || rememberedValue3 == Composer.Companion.getEmpty()) {
                rememberedValue3 = new NavTransitionLambda(navHostController, 2);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function1 popEnterTransition = (Function1) rememberedValue3;
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            boolean changedInstance4 = composer.changedInstance(navHostController);

            Object rememberedValue4 = composer.rememberedValue();
            if (changedInstance4 || rememberedValue4 == Composer.Companion.getEmpty()) {
                rememberedValue4 = new NavTransitionLambda(navHostController, 3);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function1 popExitTransition = (Function1) rememberedValue4;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1224400529);
            // Every operand is joined with | so each changed call runs and consumes its slot even
            // after an earlier one returns true. Short-circuiting would shift the slots that later
            // checks read.
            boolean changed = composer.changed(this.paddingValues) |
                    composer.changed(this.stateI) | composer.changed(this.stateJ) |
                    composer.changed(this.stateK) | composer.changedInstance(navHostController);
            MainActivityModel mainActivityModel = this.model;
            boolean changedWithModel = changed |
                    composer.changedInstance(mainActivityModel) | composer.changed(this.stateM);
            MainActivity mainActivity = this.activity;
            boolean changedAny = changedWithModel | composer.changedInstance(mainActivity) |
                    composer.changed(this.stateO) | composer.changed(this.stateP) |
                    composer.changed(this.stateQ);
            Object rememberedValue5 = composer.rememberedValue();
            // The builder is rebuilt when padding, any of the seven states, the controller, the
            // model or the activity reports a change, and on the first pass.
            if (changedAny || rememberedValue5 == Composer.Companion.getEmpty()) {
                // drawerState is passed in but is not among the keys checked above, so a new
                // drawerState object alone reuses the builder made earlier.
                rememberedValue5 = new NavGraphLambda(this.paddingValues, this.drawerState, this.stateI, this.stateJ, this.stateK, this.stateM, this.stateO, this.stateP, this.stateQ, navHostController, mainActivity, mainActivityModel);
                composer.updateRememberedValue(rememberedValue5);
            }
            composer.endReplaceGroup();
            // Arguments follow NavHost's positional order: controller and start destination first,
            // the four transitions in slots seven to ten, and the graph builder in slot twelve.
            // The null slots are left for NavHost to fill.
            NavHostKt.NavHost(this.navController, home, null, null, null, null, enterTransition, exitTransition, popEnterTransition, popExitTransition, null, (Function1) rememberedValue5, composer, Screen.TabHome.$stable << 3, 0, 1084);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
