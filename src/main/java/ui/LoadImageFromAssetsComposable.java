/*
 * Stores every argument of one LoadImageFromAssets_AGcomas call, including the changed and default
 * bitmasks, so the image loader can be composed again with identical inputs. The boxed-Integer
 * invoke unboxes the value and delegates to the int overload, which makes the call.
 */
package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.soldezo.composables.LoadImageFromAssetsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadImageFromAssetsComposable implements Function2<Composer, Integer, Unit> {
    public final String $assetPath;
    public final Modifier $modifier;
    public final String $contentDescription;
    public final boolean $clipToCircle;
    public final float $rotation;
    public final float $scale;
    public final int $$changed;
    /**
     * This mask is passed through unchanged, unlike $$changed, which has bit 1 ORed in on each
     * re-call.
     */
    public final int $$default;

    public LoadImageFromAssetsComposable(String assetPath, Modifier modifier, String contentDescription, boolean clipToCircle, float rotation, float scale, int changed, int defaults) {
        this.$assetPath = assetPath;
        this.$modifier = modifier;
        this.$contentDescription = contentDescription;
        this.$clipToCircle = clipToCircle;
        this.$rotation = rotation;
        this.$scale = scale;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Arguments are forwarded in constructor order; updateChangedFlags receives $$changed | 1,
        // so a stored 0 becomes 1 and a stored 1 stays 1.
        LoadImageFromAssetsKt.LoadImageFromAssets_AGcomas(this.$assetPath, this.$modifier, this.$contentDescription, this.$clipToCircle, this.$rotation, this.$scale, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
