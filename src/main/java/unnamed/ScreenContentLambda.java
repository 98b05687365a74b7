/*
 * Calls one of two composables again with four stored arguments: case 0 calls BookmarkScreen and
 * any other switchId calls SectionButton. The arguments are kept as Object and cast in invoke(),
 * so a wrong type is only detected there, as a ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.soldezo.data.Sections;
import com.soldezo.views.searchScreen.SearchViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable body invoke() runs.
    public final int switchId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Becomes the changed flags for the call after bit 0 is set and the value passes through
     * updateChangedFlags; the incoming Integer is unboxed and ignored.
     */
    public final int changedFlags;

    /**
     * Flags and switchId come first; the four objects must follow the order of the chosen
     * composable's parameters.
     */
    public ScreenContentLambda(int changedFlags, int switchId, Object first, Object second, Object third, Object fourth) {
        this.switchId = switchId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (switchId) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    BookmarkScreenKt.BookmarkScreen((List) first, (List) second, (Function1) third, (Function2) fourth, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).intValue();
                    int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                    // Expects a Sections, a Function0 and two Strings, in that order.
                    SearchViewKt.SectionButton((Sections) first, (Function0) second, (String) third, (String) fourth, composer, updateChangedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
