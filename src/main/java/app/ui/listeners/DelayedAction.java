/*
 * Runnable that makes one deferred call carrying an int value, on a target chosen by kind. The
 * kinds cover navigation item updates, accessibility events, calendar and generic smooth
 * scrolling, and gRPC flow-control requests. In those branches, value acts as a position, a
 * virtual view id or a request count. The two convenience constructors fix the kind to 6 (generic
 * scroll) or 1 (accessibility, value -1).
 */
package app.ui.listeners;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.navigation.NavigationBarItemView;

import io.grpc.internal.ApplicationThreadDeframer;
import io.grpc.internal.DelayedClientCall;

import accessibility.NavItemAccessibilityHelper;

import calls.ClientCallHandler;

import scrolling.SmoothScrollable;

public final class DelayedAction implements Runnable {
    public final int kind;
    /**
     * Not final, so value can change after construction; run uses whatever it holds when it
     * executes.
     */
    public int value;
    public final Object target;

    public DelayedAction(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int[] states = NavigationBarItemView.M;
                ((NavigationBarItemView) this.target).g(this.value);
                return;
            case 1:
                ((NavItemAccessibilityHelper) this.target).touchHelper.sendEventForVirtualView(this.value, 4);
                return;
            case 2:
                ((MaterialCalendar) this.target).p.smoothScrollToPosition(this.value);
                return;
            case 3:
                ApplicationThreadDeframer applicationThreadStreamListener = (ApplicationThreadDeframer) this.target;
                // Nothing is requested once i is closed. Any Throwable from request goes to
                // h.deframeFailed and then i is closed, so this branch never throws out of run.
                if (!applicationThreadStreamListener.i.isClosed()) {
                    try {
                        applicationThreadStreamListener.i.request(this.value);
                        return;
                    } catch (Throwable failure) {
                        applicationThreadStreamListener.h.deframeFailed(failure);
                        applicationThreadStreamListener.i.close();
                        return;
                    }
                }
                return;
            case 4:
                ((DelayedClientCall) this.target).f.request(this.value);
                return;
            case 5:
                ClientCallHandler.request((ClientCallHandler) this.target, this.value);
                return;
            default:
                ((SmoothScrollable) this.target).smoothScrollToPosition(this.value);
                return;
        }
    }

    /**
     * Fixes kind 6, which falls to the default branch and smooth-scrolls the target to the
     * position in value.
     */
    public DelayedAction(int value, SmoothScrollable target) {
        this.kind = 6;
        this.value = value;
        this.target = target;
    }

    /**
     * Fixes kind 1 with value starting at -1; because value is mutable, it can be set before run.
     */
    public DelayedAction(NavItemAccessibilityHelper navItemAccessibilityHelper) {
        this.kind = 1;
        this.target = navItemAccessibilityHelper;
        this.value = -1;
    }
}
