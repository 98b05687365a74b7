/*
 * Global layout callback shared by several widgets, with kind choosing the target it serves. It
 * re-checks where a navigation view sits to decide which inset scrims to draw, and it keeps
 * non-modal popups shown only while their anchor is visible. It can also push spinner text
 * settings once, or move a popup helper and refresh it. The target is cast per kind, so a kind
 * that does not match the target's type throws ClassCastException. Only the spinner branch
 * unregisters itself; the others run on every layout pass.
 */
package app.ui.listeners;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.view.ActionProvider;

import com.google.android.material.internal.ContextUtils;
import com.google.android.material.internal.WindowUtils;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

import menu.MenuPopupEntry;

import popup.PopupMenuHelper;

public final class DeferredLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final Object target;

    public DeferredLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                NavigationView navigationView = (NavigationView) this.target;
                // Fills the view's reusable array with its screen position; index 0 holds x and
                // index 1 holds y, both read below.
                navigationView.getLocationOnScreen(navigationView.r);
                // A top edge at y 0 means the view sits under the status bar. The top scrim is
                // drawn only in that case, and only when it is enabled.
                boolean onTop = navigationView.r[1] == 0;
                navigationView.o.setBehindStatusBar(onTop);
                navigationView.setDrawTopInsetForeground(onTop && navigationView.isTopInsetScrimEnabled());
                int screenLeft = navigationView.r[0];
                // The left scrim is drawn when the view starts at x 0, or when its right edge
                // lands exactly on 0 (for example x -300 with width 300).
                navigationView.setDrawLeftInsetForeground(screenLeft == 0 || screenLeft + navigationView.getWidth() == 0);
                Activity activity = ContextUtils.getActivity(navigationView.getContext());
                // The bottom and right scrims need the window bounds, so they are left unchanged
                // when no Activity can be reached from the context.
                if (activity != null) {
                    Rect currentWindowBounds = WindowUtils.getCurrentWindowBounds(activity);
                    // Example: window height 2000, view height 1800 and y 200 give 2000 - 1800 ==
                    // 200, so the view touches the window bottom.
                    boolean atBottom = currentWindowBounds.height() - navigationView.getHeight() == navigationView.r[1];
                    int navigationBarColor = activity.getWindow().getNavigationBarColor();
                    // A fully transparent navigation bar (alpha 0) turns the bottom scrim off even
                    // when the view is at the bottom.
                    boolean navigationBarVisible = Color.alpha(navigationBarColor) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && navigationBarVisible && navigationView.isBottomInsetScrimEnabled());
                    // True when x equals the window width, or when the view's right edge meets it
                    // (for example width 1080, view 300 and x 780).
                    boolean atRight = currentWindowBounds.width() == navigationView.r[0]
                            || currentWindowBounds.width() - navigationView.getWidth() == navigationView.r[0];
                    navigationView.setDrawRightInsetForeground(atRight);
                    return;
                }
                return;
            case 1:
                androidx.appcompat.view.menu.b cascadingPopup = (androidx.appcompat.view.menu.b) this.target;
                if (cascadingPopup.isShowing()) {
                    ArrayList entries = cascadingPopup.o;
                    // The first entry's window decides for the whole list; a modal popup is left
                    // alone.
                    if (entries.size() > 0 && !((MenuPopupEntry) entries.get(0)).window.isModal()) {
                        View view = cascadingPopup.v;
                        // If the anchor is still shown, every window is shown again so it follows
                        // the new layout; otherwise the whole cascading popup is dismissed.
                        if (view != null && view.isShown()) {
                            for (MenuPopupEntry entry : (ArrayList<MenuPopupEntry>) entries) {
                                entry.window.show();
                            }
                            return;
                        }
                        cascadingPopup.dismiss();
                        return;
                    }
                    return;
                }
                return;
            case 2:
                androidx.appcompat.view.menu.e_2 singlePopup = (androidx.appcompat.view.menu.e_2) this.target;
                // Same rule as the cascading case, applied to a single popup window and its anchor
                // t.
                if (singlePopup.isShowing() && !singlePopup.o.isModal()) {
                    View anchorView = singlePopup.t;
                    if (anchorView != null && anchorView.isShown()) {
                        singlePopup.o.show();
                        return;
                    }
                    singlePopup.dismiss();
                    return;
                }
                return;
            case 3:
                ActivityChooserView activityChooserView = (ActivityChooserView) this.target;
                if (activityChooserView.isShowingPopup()) {
                    // If the chooser itself is no longer shown, its list popup is dismissed rather
                    // than left floating.
                    if (!activityChooserView.isShown()) {
                        activityChooserView.getListPopupWindow().dismiss();
                        return;
                    }
                    activityChooserView.getListPopupWindow().show();
                    ActionProvider actionProvider = activityChooserView.p;
                    if (actionProvider != null) {
                        // After re-showing the popup, an attached action provider is told that its
                        // sub UI is visible.
                        actionProvider.subUiVisibilityChanged(true);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                AppCompatSpinner appCompatSpinner = (AppCompatSpinner) this.target;
                // The text direction and alignment are handed over only while the internal popup
                // is closed.
                if (!appCompatSpinner.getInternalPopup().isShowing()) {
                    appCompatSpinner.l.d(appCompatSpinner.getTextDirection(), appCompatSpinner.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = appCompatSpinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Unregistering makes this branch one-shot, so later layout passes do not
                    // repeat the update.
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            default:
                PopupMenuHelper popupMenuHelper = (PopupMenuHelper) this.target;
                View anchor = popupMenuHelper.anchorView;
                // The anchor is detached, or it has no visible rectangle on screen, so the popup
                // is dismissed. Otherwise visibleRect has just been filled and the popup is moved
                // and refreshed.
                if (!anchor.isAttachedToWindow() || !anchor.getGlobalVisibleRect(popupMenuHelper.visibleRect)) {
                    popupMenuHelper.dismiss();
                    return;
                }
                popupMenuHelper.updatePosition();
                PopupMenuHelper.refreshPopup(popupMenuHelper);
                return;
        }
    }
}
