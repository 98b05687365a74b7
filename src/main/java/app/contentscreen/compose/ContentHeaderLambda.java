/*
 * Keeps every argument of one ContentHeader call, so that header can be run again without its
 * parent. The constructor only stores values. invoke passes them to ContentHeader in the original
 * order with the Composer it is given, and changes nothing except the flag words. Because every
 * field is final, a re-run always uses the values captured at construction, including the four
 * click callbacks and the modifier.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.soldezo.views.contentScreen.ContentHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose entry point that calls ContentHeader again with the captured arguments.
public final class ContentHeaderLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float spacing;
    public final int notesCount;
    public final boolean showBookmark;
    public final boolean showNotes;
    public final Function0<Unit> onBookmarkClick;
    /**
     * Raw Function1, unlike the three Function0 callbacks; it is handed on without its argument
     * type being checked here.
     */
    public final Function1 onTabSelected;
    public final Function0<Unit> onBackClick;
    public final Function0<Unit> onSearchClick;
    public final Modifier modifier;
    /**
     * The flag words given to the first call; invoke rebuilds both changed words through
     * updateChangedFlags and passes $default through as given.
     */
    public final int $changed;
    public final int $changed1;
    public final int $default;

    /**
     * invoke passes the fields by position, so this order must match ContentHeader's parameters;
     * swapping the three float paddings or the two booleans would still compile but would feed the
     * wrong values.
     */
    public ContentHeaderLambda(String title, String subtitle, float horizontalPadding, float verticalPadding, float spacing, int notesCount, boolean showBookmark, boolean showNotes, Function0<Unit> onBookmarkClick, Function1 onTabSelected, Function0<Unit> onBackClick, Function0<Unit> onSearchClick, Modifier modifier, int $changed, int $changed1, int $default) {
        super();
        this.title = title;
        this.subtitle = subtitle;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.spacing = spacing;
        this.notesCount = notesCount;
        this.showBookmark = showBookmark;
        this.showNotes = showNotes;
        this.onBookmarkClick = onBookmarkClick;
        this.onTabSelected = onTabSelected;
        this.onBackClick = onBackClick;
        this.onSearchClick = onSearchClick;
        this.modifier = modifier;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        this.$default = $default;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // $changed gets bit 1 set before updateChangedFlags, $changed1 only goes through
        // updateChangedFlags, and $default goes in raw, so the defaulted-parameter mask matches
        // the first call.
        ContentHeaderKt.ContentHeader(this.title, this.subtitle, this.horizontalPadding, this.verticalPadding, this.spacing, this.notesCount, this.showBookmark, this.showNotes, this.onBookmarkClick, this.onTabSelected, this.onBackClick, this.onSearchClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
