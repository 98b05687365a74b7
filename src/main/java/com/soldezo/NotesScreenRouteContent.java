/*
 * A composable body for the notes route. It reads two note lists from State objects and passes
 * them, with three remembered callbacks, to NotesScreen. The first replace group holds a handler
 * bound to the model and a capture-free ignore callback. The second holds a navigation action
 * bound to the NavHostController. Reading the States inside this body subscribes it to them, so a
 * new list value recomposes it.
 */
package com.soldezo;

import callbacks.IgnoreCallback;

import app.lambdas.ModelActionHandler;
import app.lambdas.NavActionLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.soldezo.views.noteScreen.NotesScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the notes destination. It passes both note lists and three callbacks to
 * NotesScreen.
 */
public final class NotesScreenRouteContent implements Function2 {
    /**
     * The fields are final, so one instance can be invoked on every recomposition and always sees
     * the same four objects.
     */
    public final MainActivityModel model;
    public final NavHostController navController;
    public final State notesList;
    public final State notesState;

    /**
     * Parameter order differs from field order: callers pass notesState first, then notesList.
     */
    public NotesScreenRouteContent(State notesState, State notesList, NavHostController navController, MainActivityModel model) {
        // Fields are assigned by name, so each State still lands in its matching field despite the
        // parameter order.
        this.model = model;
        this.navController = navController;
        this.notesState = notesState;
        this.notesList = notesList;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // p2 is the boxed change mask; only its low two bits are tested below.
        int changedFlags = ((Number) p2).intValue();
        // Skips the whole body, the State reads included, when the caller marks its inputs
        // unchanged and the composer allows skipping.
        if ((changedFlags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-816632976, changedFlags, -1, "com.soldezo.MainActivity.MyApp.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:530)");
            }
            // notesState is unwrapped through the activity accessor, while notesList is read
            // directly. Both reads happen before any group starts, so a change in either state
            // reaches NotesScreen on this pass.
            List notes = (List) this.notesState.getValue();
            // notesList feeds NotesScreen's second argument. The list from notesState is its
            // first.
            List list = (List) this.notesList.getValue();
            composer.startReplaceGroup(5004770);
            boolean changedInstance = composer.changedInstance(this.model);

            MainActivityModel mainActivityModel = this.model;
            Object rememberedValue = composer.rememberedValue();
            // Rebuilt when the model changes identity, so the handler never holds an earlier
            // model.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ModelActionHandler(mainActivityModel, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function1 function1 = (Function1) rememberedValue;
            // This callback captures nothing. It is created only when the slot is empty and is
            // never rebuilt afterwards.
            Object rememberedCallback = composer.rememberedValue();
            if (rememberedCallback == Composer.Companion.getEmpty()) {
                rememberedCallback = new IgnoreCallback(11);
                composer.updateRememberedValue(rememberedCallback);
            }
            Function1 function12 = (Function1) rememberedCallback;
            // The group opened above holds both remembered callbacks. Ending it here keeps the
            // slot layout identical on every pass.
            composer.endReplaceGroup();
            composer.startReplaceGroup(5004770);
            // Same key as the first group. The fixed call order keeps their slots apart.
            boolean changedInstance2 = composer.changedInstance(this.navController);

            NavHostController navHostController = this.navController;
            Object rememberedValue2 = composer.rememberedValue();
            // Rebuilt only for a new NavHostController instance. Otherwise NotesScreen receives
            // the same callback object as before.
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new NavActionLambda(navHostController, 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            composer.endReplaceGroup();
            // The model callback comes before the capture-free one. Both are Function1, so
            // swapping them compiles but exchanges their behaviour.
            NotesScreenKt.NotesScreen(notes, list, function1, function12, (Function2) rememberedValue2, composer, 3072);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
