/*
 * Keeps the arguments of one ContentScreen call and replays them into ContentScreen when this
 * screen is run again. The arguments are the titles, the Sections data, the selected category,
 * section and optional content ids, the navigation and ad callbacks, and a preloaded ad. invoke
 * changes only the flag words. Every other value is the one captured at construction, so a re-run
 * never sees newer arguments.
 */
package app.contentscreen.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.ad.NativeAdResult;
import com.soldezo.data.Sections;
import com.soldezo.views.contentScreen.ContentScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose entry point that calls ContentScreen again with the captured arguments.
public final class ContentScreenLambda implements Function2 {
    public final String subItem;
    public final String title;
    public final Sections sections;
    public final int selectedCategoryId;
    public final int selectedSectionId;
    /**
     * A boxed Integer, unlike the two int ids, so a null selection is carried through to
     * ContentScreen unchanged.
     */
    public final Integer selectedContentId;
    public final Function0<Unit> onAdPreloadNeeded;
    public final Function0<Unit> onRelatedClick;
    public final Function0<Unit> navigationBack;
    public final Function1 onItemSelected;
    /**
     * Forwarded as given; this class neither reads it nor starts a preload.
     */
    public final NativeAdResult preloadedNativeAd;
    public final int $changed;
    public final int $changed1;
    /**
     * Replayed raw, so the defaulted-parameter mask of the first call is reused on every re-run.
     */
    public final int $default;

    /**
     * Fields are passed to ContentScreen by position, so this order must match; the two int ids
     * and the three Function0 callbacks can be swapped without any compile error.
     */
    public ContentScreenLambda(String subItem, String title, Sections sections, int selectedCategoryId, int selectedSectionId, Integer selectedContentId, Function0<Unit> onAdPreloadNeeded, Function0<Unit> onRelatedClick, Function0<Unit> navigationBack, Function1 onItemSelected, NativeAdResult preloadedNativeAd, int $changed, int $changed1, int $default) {
        super();
        this.subItem = subItem;
        this.title = title;
        this.sections = sections;
        this.selectedCategoryId = selectedCategoryId;
        this.selectedSectionId = selectedSectionId;
        this.selectedContentId = selectedContentId;
        this.onAdPreloadNeeded = onAdPreloadNeeded;
        this.onRelatedClick = onRelatedClick;
        this.navigationBack = navigationBack;
        this.onItemSelected = onItemSelected;
        this.preloadedNativeAd = preloadedNativeAd;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        this.$default = $default;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // $changed is ORed with 1 before updateChangedFlags, and $changed1 only goes through
        // updateChangedFlags.
        ContentScreenKt.ContentScreen(this.subItem, this.title, this.sections, this.selectedCategoryId, this.selectedSectionId, this.selectedContentId, this.onAdPreloadNeeded, this.onRelatedClick, this.navigationBack, this.onItemSelected, this.preloadedNativeAd, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
