/*
 * After a layout, brings dependent geometry up to date, with kind choosing the target. It can
 * re-bound a navigation item's badge around its icon, or record a tooltip's screen x and visible
 * window frame. It can also size and offset a search view's suggestion drop-down to line up with
 * the anchor D. The target is cast per branch, so target and kind must match.
 */
package app.ui.listeners;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.ViewUtils;

import com.google.android.material.badge.BadgeUtils;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.tooltip.TooltipDrawable;

public final class ViewLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ViewLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                NavigationBarItemView navigationBarItemView = (NavigationBarItemView) this.target;
                View iconView = navigationBarItemView.t;
                // Only a visible icon (visibility 0 is View.VISIBLE) with a badge in L is
                // re-bounded. When the compat flag is set, the icon's parent is passed as the
                // FrameLayout host.
                if (iconView.getVisibility() == 0 && navigationBarItemView.L != null) {
                    BadgeUtils.setBadgeDrawableBounds(navigationBarItemView.L, iconView, BadgeUtils.USE_COMPAT_PARENT ? (FrameLayout) iconView.getParent() : null);
                    return;
                }
                return;
            case 1:
                TooltipDrawable tooltipDrawable = (TooltipDrawable) this.target;
                int[] location = new int[2];
                // The screen x of the laid-out view goes into Q and its visible display frame into
                // J, refreshed on every layout.
                view.getLocationOnScreen(location);
                tooltipDrawable.Q = location[0];
                view.getWindowVisibleDisplayFrame(tooltipDrawable.J);
                return;
            default:
                SearchView searchView = (SearchView) this.target;
                View dropDownAnchor = searchView.D;
                // Anchor widths of 1 or less leave the drop-down offset and width untouched until
                // a later layout.
                if (dropDownAnchor.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.x.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean layoutRtl = ViewUtils.isLayoutRtl(searchView);
                    // Room for the suggestion icon plus its padding is added only when V is set;
                    // otherwise it is 0.
                    int dimensionPixelSize = searchView.V ? resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width) + resources.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left) : 0;
                    AutoCompleteTextView autoCompleteTextView = searchView.v;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // Line the drop-down up with the anchor, leaving room for the icon.
                    int horizontalOffset = layoutRtl ? -rect.left : paddingLeft - (rect.left + dimensionPixelSize);
                    // Example in left-to-right layout: paddingLeft 16, background left padding 8
                    // and icon room 40 give 16 - (8 + 40) = -32. In right-to-left layout only -8
                    // is used.
                    autoCompleteTextView.setDropDownHorizontalOffset(horizontalOffset);
                    // Example: anchor 300, background paddings 8 and 8, icon room 40 and
                    // paddingLeft 16 give 8 + 8 + 40 + 300 - 16 = 340.
                    autoCompleteTextView.setDropDownWidth((rect.left + rect.right + dimensionPixelSize + dropDownAnchor.getWidth()) - paddingLeft);
                    return;
                }
                return;
        }
    }
}
