/*
 * Builds the content screen's title bar as a composable body. It remembers a back-click wrapper
 * around navigationBack and a composable lambda built from the search and settings states, then
 * passes both to TitleBar along with the title. The same MutableState objects are handed to
 * ContentTitleBarActions, so any change made through them is seen by every other holder of those
 * states.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.soldezo.composables.TitleBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import unnamed.InvokeWrapper;

public final class TitleBarLambda implements Function2 {
    public final String title;
    public final Function0<Unit> navigationBack;
    /**
     * Shared references, not copies. This class only passes them on and never reads or writes them
     * itself.
     */
    public final MutableState<Boolean> isSearchExpanded;
    public final MutableState<Boolean> isSettingsOpen;

    public TitleBarLambda(String title, Function0<Unit> navigationBack, MutableState<Boolean> isSearchExpanded, MutableState<Boolean> isSettingsOpen) {
        this.title = title;
        this.navigationBack = navigationBack;
        this.isSearchExpanded = isSearchExpanded;
        this.isSettingsOpen = isSettingsOpen;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // A single combined condition: the body is skipped only when the low two flag bits equal 2
        // and the composer allows skipping.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1541099404, $changed, -1, "com.soldezo.views.contentScreen.ContentScreen.<anonymous> (ContentScreen.kt:211)");
        }

        // Back click handler, remembered until navigationBack changes
        $composer.startReplaceGroup(5004770);
        Function0<Unit> navigationBack = this.navigationBack;
        boolean changed = $composer.changed(navigationBack);
        Object value = $composer.rememberedValue();
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new InvokeWrapper(11, navigationBack);
            $composer.updateRememberedValue(value);
        }
        Function0<Unit> onBackClick = (Function0) value;
        $composer.endReplaceGroup();

        // The remembered composable lambda keeps one identity across recompositions, so TitleBar's
        // content slot does not look changed on every pass.
        Function2<Composer, Integer, Unit> content = (Function2) ComposableLambdaKt.rememberComposableLambda(
            -874811931,
            true,
            new ContentTitleBarActions(this.isSearchExpanded, this.isSettingsOpen),
            $composer,
            54
        );

        // The title is the only captured value passed directly. The second string is empty, both
        // boolean slots are false and the optional slots are null, with onBackClick and content
        // filling the other two.
        TitleBarKt.TitleBar(
            this.title,
            "",
            false,
            false,
            onBackClick,
            null,
            null,
            content,
            null,
            null,
            $composer,
            12582960,
            876
        );

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
