/*
 * Composable body invoked with a Composer and change flags: it caches one toggle action per state
 * and draws a search and a settings IconButton with them.
 */
package app.contentscreen.compose;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.StateToggleAction;

/**
 * Trailing content of the content screen's title bar: the search button toggles the in-content
 * search field, the settings button toggles the reading-settings sheet.
 */
public final class ContentTitleBarActions implements Function2 {
    public final MutableState<Boolean> isSearchExpanded;
    public final MutableState<Boolean> isSettingsOpen;

    public ContentTitleBarActions(MutableState<Boolean> isSearchExpanded, MutableState<Boolean> isSettingsOpen) {
        this.isSearchExpanded = isSearchExpanded;
        this.isSettingsOpen = isSettingsOpen;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // When the low two bits equal 2 and the composer allows it, the whole body is skipped and
        // the previous buttons stay.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The remembered slots are read in a fixed order, search first and settings second;
        // swapping the two reads would hand each button the other's cached action.
        composer.startReplaceGroup(-1633490746);
        Object search = composer.rememberedValue();
        // A new action is made only when the state object changes or nothing is cached yet, so
        // recompositions reuse the same instance.
        if (composer.changed(this.isSearchExpanded) || search == Composer.Companion.getEmpty()) {
            search = new StateToggleAction(this.isSearchExpanded, 8);
            composer.updateRememberedValue(search);
        }
        Object settings = composer.rememberedValue();
        if (composer.changed(this.isSettingsOpen) || settings == Composer.Companion.getEmpty()) {
            settings = new StateToggleAction(this.isSettingsOpen, 9);
            composer.updateRememberedValue(settings);
        }
        composer.endReplaceGroup();
        IconButtonKt.IconButton((Function0) search, null, false, null, null, SearchIconLambda.INSTANCE, composer, 196608, 30);
        // The settings icon is a new object on each run, while the search icon is the shared
        // singleton.
        IconButtonKt.IconButton((Function0) settings, null, false, null, null, new SettingsIconComposable(), composer, 196608, 30);
        return Unit.INSTANCE;
    }
}
