package app.layout;

import app.measure.IntrinsicMeasureHelper;

import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import java.util.List;

/**
 * A {@link MeasurePolicy} implementation that causes the layout content
 * to fill the full maximum width and height provided by its constraints.
 * <p>
 * This policy makes the measured layout take up all available space
 * within the incoming constraints, placing content with
 * {@code PlacementBlock.DEFAULT}. Intrinsic measurements are delegated
 * to {@link IntrinsicMeasureHelper}.
 */
public final class FillMeasurePolicy
        implements MeasurePolicy {

    /**
     * Holds no state, so one shared instance serves every layout.
     */
    public static final FillMeasurePolicy INSTANCE =
            new FillMeasurePolicy();

    /**
     * Measures the layout by expanding to the full maximum constraints.
     *
     * @param scope       the measure scope for performing layout measurement
     * @param list        list of child measurable elements
     * @param constraints incoming layout constraints
     * @return a {@link MeasureResult} with width and height matching
     * {@code constraints.maxWidth} and {@code constraints.maxHeight}
     */
    @Override
    public MeasureResult measure_3p2s80s(
            MeasureScope scope, List list, long constraints) {
        // Children in the list are never measured or placed. The size is the max constraints
        // whatever the content, so unbounded constraints give an unbounded size.
        return MeasureScope.s(scope,
                Constraints.getMaxWidth_impl(constraints),
                Constraints.getMaxHeight_impl(constraints),
                null,
                PlacementBlock.DEFAULT,
                4,
                null
        );
    }

    /**
     * Intrinsic queries go to the helper with this policy. Intrinsic answers therefore come from
     * that helper, not from the fill rule in measure.
     */
    @Override
    public int minIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int h) {
        return IntrinsicMeasureHelper.minIntrinsicWidth(this, scope, measurables, h);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int w) {
        return IntrinsicMeasureHelper.minIntrinsicHeight(this, scope, measurables, w);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicMeasureScope scope, List measurables, int h) {
        return IntrinsicMeasureHelper.maxIntrinsicWidth(this, scope, measurables, h);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicMeasureScope scope, List measurables, int w) {
        return IntrinsicMeasureHelper.maxIntrinsicHeight(this, scope, measurables, w);
    }
}
