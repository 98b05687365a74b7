/*
 * Draws the bookmark icon in the content header as a composable body that receives a Composer and
 * a changed-flags int. It uses the captured flag to choose the filled or outline bookmark
 * drawable, loads it as a painter and passes it to HeaderIcon. Trace start and end events wrap the
 * drawing only while a Compose trace is running.
 */
package app.contentscreen.compose;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.soldezo.AppResources;

import com.soldezo.views.contentScreen.ContentHeaderKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BookmarkIconLambda implements Function2 {
    /**
     * Final and read only by invoke, so an instance always draws the same variant; showing the
     * other drawable needs a new instance.
     */
    public final boolean isBookmarked;

    public BookmarkIconLambda(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer $composer = (Composer) o1;
        int $changed = ((Number) o2).intValue();
        // When the low two bits of the flags equal 2 and the composer allows skipping, the earlier
        // output is kept and HeaderIcon is not called.
        if (($changed & 3) == 2) {
            if ($composer.getSkipping()) {
                $composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-281065267, $changed, -1, "com.soldezo.views.contentScreen.ContentHeader.<anonymous>.<anonymous>.<anonymous> (ContentHeader.kt:99)");
        }
        // true picks bookmark_filled and false picks bookmark, while the "Bookmark" description
        // stays the same in both states.
        ContentHeaderKt.HeaderIcon(PainterResources_androidKt.painterResource(this.isBookmarked ? AppResources.drawable.bookmark_filled : AppResources.drawable.bookmark, $composer, 0), "Bookmark", $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }
}
