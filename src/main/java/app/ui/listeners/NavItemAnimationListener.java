/*
 * Animator update callback that passes each animated float, together with the fraction fixed at
 * construction, to the navigation item view's d method on every frame.
 */
package app.ui.listeners;

import android.animation.ValueAnimator;

import com.google.android.material.navigation.NavigationBarItemView;

public final class NavItemAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final NavigationBarItemView view;

    public final float fraction;

    public NavItemAnimationListener(NavigationBarItemView view, float fraction) {
        this.view = view;
        this.fraction = fraction;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast assumes the animator produces Float values, as a float ValueAnimator does.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        int[] states = NavigationBarItemView.M;
        this.view.d(floatValue, this.fraction);
    }
}
