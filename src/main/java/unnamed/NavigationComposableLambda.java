/*
 * Holds the arguments for one of three composables and calls that composable again when invoked
 * with a Composer and a changed-flags Integer. Each constructor fixes switchId and stores its
 * arguments in shared, loosely typed fields. As a result, screenArg, modifierOrCallback and lambda
 * hold different types per case, and invoke() casts them back according to switchId. The Integer
 * argument is only unboxed; the changed flags actually passed are derived from the stored ones.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.soldezo.data.Bookmark;
import com.soldezo.views.homeScreen.HadithHomeScreenKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavigationComposableLambda implements Function2 {
    // Set by the constructor used: 0 bookmark item, 1 nav host, 2 hadith home screen.
    public final int switchId;
    /**
     * Holds a Bookmark for case 0, a NavHostController for case 1 and a Modifier for case 2; the
     * casts in invoke() depend on this pairing.
     */
    public final Object screenArg;
    public final String firstText;
    public final Object modifierOrCallback;
    public final String secondText;
    public final Function lambda;
    /**
     * Case 0 passes firstFlags straight to BookmarkItem and derives its changed flags from
     * secondFlags. Cases 1 and 2 do the reverse: they derive changed flags from firstFlags and
     * pass secondFlags as the last argument.
     */
    public final int firstFlags;
    public final int secondFlags;

    /**
     * Selects case 1, with parameters in NavHost's argument order.
     */
    public NavigationComposableLambda(NavHostController screenArg, String firstText, Modifier modifierOrCallback, String secondText, Function1 lambda, int firstFlags, int secondFlags) {
        this.switchId = 1;
        this.screenArg = screenArg;
        this.firstText = firstText;
        this.modifierOrCallback = modifierOrCallback;
        this.secondText = secondText;
        this.lambda = lambda;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (switchId) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    // Bit 0 is set before updateChangedFlags adjusts the value. Example:
                    // secondFlags 6 gives updateChangedFlags(7), and firstFlags is sent unchanged
                    // as BookmarkItem's third argument.
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(secondFlags | 1);
                    BookmarkScreenKt.BookmarkItem(firstText, secondText, firstFlags, (Bookmark) screenArg, (Function1) lambda, (Function0) modifierOrCallback, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                    NavHostKt.NavHost((NavHostController) screenArg, firstText, (Modifier) modifierOrCallback, secondText, (Function1) lambda, composer, updateChangedFlags, secondFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(firstFlags | 1);
                    // Here screenArg is the Modifier, and modifierOrCallback and lambda are both
                    // Function0, matching the third constructor's parameter types.
                    HadithHomeScreenKt.HadithHomeScreen(firstText, secondText, (Modifier) screenArg, (Function0) modifierOrCallback, (Function0) lambda, composer, updateChangedFlags, secondFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Selects case 0; the parameter order follows BookmarkItem's argument order rather than the
     * field order.
     */
    public NavigationComposableLambda(String firstText, String secondText, int firstFlags, Bookmark screenArg, Function1 lambda, Function0 modifierOrCallback, int secondFlags) {
        this.switchId = 0;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstFlags = firstFlags;
        this.screenArg = screenArg;
        this.lambda = lambda;
        this.modifierOrCallback = modifierOrCallback;
        this.secondFlags = secondFlags;
    }

    /**
     * Selects case 2; the parameters mirror HadithHomeScreen's order, with the two trailing ints
     * used as described for firstFlags.
     */
    public NavigationComposableLambda(String firstText, String secondText, Modifier screenArg, Function0 modifierOrCallback, Function0 lambda, int firstFlags, int secondFlags) {
        this.switchId = 2;
        this.firstText = firstText;
        this.secondText = secondText;
        this.screenArg = screenArg;
        this.modifierOrCallback = modifierOrCallback;
        this.lambda = lambda;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }
}
