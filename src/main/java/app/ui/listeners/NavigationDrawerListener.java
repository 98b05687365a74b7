/*
 * Ties a NavigationView's back handling to its drawer. Opening it posts a TaskRunnable that wraps
 * its MaterialBackOrchestrator. Closing it stops back-callback listening and may reset w and
 * re-run e with the current size. The identity checks make events for any other drawer view do
 * nothing.
 */
package app.ui.listeners;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.navigation.NavigationView;

import app.tasks.TaskRunnable;

import java.util.Objects;

public final class NavigationDrawerListener extends DrawerLayout.SimpleDrawerListener {
    public final NavigationView navView;

    public NavigationDrawerListener(NavigationView navigationView) {
        super();
        this.navView = navigationView;
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener
    public final void onDrawerClosed(View view) {
        NavigationView navigationView = this.navView;
        if (view == navigationView) {
            navigationView.B.stopListeningForBackCallbacks();
            // The reset runs only when x is set and w is nonzero, so a repeated close does not
            // re-run e.
            if (navigationView.x && navigationView.w != 0) {
                navigationView.w = 0;
                navigationView.e(navigationView.getWidth(), navigationView.getHeight());
            }
        }
    }

    @Override // androidx.drawerlayout.widget.DrawerLayout.SimpleDrawerListener
    public final void onDrawerOpened(View view) {
        NavigationView navigationView = this.navView;
        if (view == navigationView) {
            MaterialBackOrchestrator materialBackOrchestrator = navigationView.B;
            // A null orchestrator fails here, at post time, rather than later inside the posted
            // task.
            Objects.requireNonNull(materialBackOrchestrator);
            // Posting defers the work to a later turn of the view's message queue instead of
            // running it inside the open callback.
            view.post(new TaskRunnable(materialBackOrchestrator, 9));
        }
    }
}
