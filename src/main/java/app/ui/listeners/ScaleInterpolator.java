/*
 * Maps fraction linearly from 0.4 to 1.0 and ignores value: fraction 0 gives 0.4, 0.5 gives 0.7
 * and 1 gives 1.0.
 */
package app.ui.listeners;

import com.google.android.material.animation.AnimationUtils;

import animation.BaseInterpolator;

public final class ScaleInterpolator extends BaseInterpolator {
    @Override
    public final float interpolate(float fraction, float value) {
        return AnimationUtils.lerp(0.4f, 1.0f, fraction);
    }

    public ScaleInterpolator(int mode) {
        super(mode);
    }
}
