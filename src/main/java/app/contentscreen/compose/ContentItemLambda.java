/*
 * Captures the nineteen arguments of one ContentItem call: the content, paging and position
 * values, font size and paddings, an ad result, bookmark and note state, selection state and four
 * callbacks. With these, ContentItem can be redrawn for that one item. The constructor only stores
 * the values. invoke replays them in the same order with the Composer it is given, and changes
 * only the two flag words.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.ad.NativeAdResult;
import com.soldezo.data.Content;
import com.soldezo.views.contentScreen.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose entry point that calls ContentItem again with the captured arguments.
public final class ContentItemLambda implements Function2 {
    public final Content content;
    public final int page;
    public final int selectedId;
    public final String query;
    public final int position;
    public final float fontSize;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int pageSize;
    /**
     * Passed to ContentItem unchanged; this class never reads or checks it.
     */
    public final NativeAdResult nativeAdResult;
    public final boolean isBookmarked;
    public final String noteText;
    public final boolean hasNotes;
    public final Function0<Unit> onLongClick;
    public final Function0<Unit> onRemove;
    /**
     * Raw Function1, stored and forwarded as is, unlike the three typed Function0 callbacks.
     */
    public final Function1 onSelect;
    public final boolean isRecentlyRemoved;
    public final boolean isSelected;
    public final Function0<Unit> onClick;
    /**
     * There are only two changed words and no default mask, so every ContentItem parameter is
     * supplied on each re-run.
     */
    public final int $changed;
    public final int $changed1;

    /**
     * invoke passes the fields by position, so this order must match ContentItem's exactly.
     * Swapping ints such as page and selectedId, or position and pageSize, would compile but give
     * ContentItem wrong values.
     */
    public ContentItemLambda(Content content, int page, int selectedId, String query, int position, float fontSize, float horizontalPadding, float verticalPadding, int pageSize, NativeAdResult nativeAdResult, boolean isBookmarked, String noteText, boolean hasNotes, Function0<Unit> onLongClick, Function0<Unit> onRemove, Function1 onSelect, boolean isRecentlyRemoved, boolean isSelected, Function0<Unit> onClick, int $changed, int $changed1) {
        super();
        this.content = content;
        this.page = page;
        this.selectedId = selectedId;
        this.query = query;
        this.position = position;
        this.fontSize = fontSize;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.pageSize = pageSize;
        this.nativeAdResult = nativeAdResult;
        this.isBookmarked = isBookmarked;
        this.noteText = noteText;
        this.hasNotes = hasNotes;
        this.onLongClick = onLongClick;
        this.onRemove = onRemove;
        this.onSelect = onSelect;
        this.isRecentlyRemoved = isRecentlyRemoved;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.$changed = $changed;
        this.$changed1 = $changed1;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // Each re-run uses the Composer from the caller, not one stored in the instance.
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // ORing 1 into $changed keeps the re-run from skipping; unlike HighlightedTextViewLambda,
        // $changed1 also goes through updateChangedFlags.
        ContentScreenKt.ContentItem(this.content, this.page, this.selectedId, this.query, this.position, this.fontSize, this.horizontalPadding, this.verticalPadding, this.pageSize, this.nativeAdResult, this.isBookmarked, this.noteText, this.hasNotes, this.onLongClick, this.onRemove, this.onSelect, this.isRecentlyRemoved, this.isSelected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1));
        // Unit is returned whatever ContentItem does; any exception it throws passes straight out
        // of invoke.
        return Unit.INSTANCE;
    }
}
