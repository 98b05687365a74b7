package app.layout;

import app.bridge.TaggedSupplier;
import app.node.LayoutInvalidator;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.AndroidPaint_androidKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.PaintingStyle;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.spatial.RectList;
import androidx.compose.ui.spatial.RectManager;

/**
 * A Compose {@link Modifier.Node} that draws rectangle overlays
 * on top of its layout content.
 * <p>
 * This node reads the rectangles tracked by the Compose spatial
 * {@link RectManager} and renders them using a red stroke paint.
 * While attached, it registers a change callback with the manager.
 */
public final class RectOverlayNode extends Modifier.Node implements DrawModifierNode {
    /**
     * Converted once in the constructor so draw reuses one red stroke paint and allocates none.
     */
    public final Paint strokePaint;
    /**
     * Kept so onDetach can unregister the same callback it registered.
     */
    public Object callbackHandle;

    public RectOverlayNode() {
        androidx.compose.ui.graphics.Paint paint = AndroidPaint_androidKt.Paint();
        paint.setColor_8_81llA(Color.Companion.getRed_0d7_KjU());
        paint.setStyle_k9PVt8s(PaintingStyle.Companion.getStroke_TiuSbCo());
        this.strokePaint = paint.asFrameworkPaint();
    }

    /*
     * Draw the debug rectangles using the stroke paint.
     */
    @Override
    public void draw(ContentDrawScope scope) {
        RectList rects = DelegatableNodeKt.requireOwner(this)
                .getRectManager().getRects();
        Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(
                scope.getDrawContext().getCanvas());

        long[] items = rects.items;
        int count = rects.itemsSize;
        int i = 0;
        // Rects are packed three longs each. The items.length - 2 bound keeps items[i + 2] in
        // range, and count caps the loop at the used longs.
        for (; i < items.length - 2 && i < count; i += 3) {
            long topLeft = items[i];
            long bottomRight = items[i + 1];
            long meta = items[i + 2];     // ignored here

            // Each long packs one point, x in the high 32 bits and y in the low 32. The int cast
            // keeps only the low half for y.
            int left   = (int)(topLeft >> 32);
            int top    = (int) topLeft;
            int right  = (int)(bottomRight >> 32);
            int bottom = (int) bottomRight;

            canvas.drawRect(left, top, right, bottom, strokePaint);
        }
    }

    /*
     * Register callback when rects change.
     */
    @Override
    public void onAttach() {
        RectManager manager = DelegatableNodeKt.requireOwner(this)
                .getRectManager();

        // The returned handle is stored; without it onDetach could not unregister.
        callbackHandle = manager.registerOnChangedCallback(new TaggedSupplier(this, 15));
    }

    @Override
    public void onDetach() {
        // Runs while still attached, so the owner and its rect manager are still reachable.
        DelegatableNodeKt.requireOwner(this)
                .getRectManager().unregisterOnChangedCallback(callbackHandle);
    }

    /*
     * Invalidate when the measure result updates.
     */
    @Override
    public void onMeasureResultChanged() {
        LayoutInvalidator.invalidate(this);
    }
}
