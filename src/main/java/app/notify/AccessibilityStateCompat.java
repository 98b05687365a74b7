/*
 * Static wrappers that attach and detach a listener for accessibility-service state changes on an
 * AccessibilityManager. @DoNotInline keeps each platform call in its own method rather than
 * inlined into callers. Removal takes effect only for the same listener instance that was added.
 */
package app.notify;

import android.view.accessibility.AccessibilityManager;

import androidx.annotation.DoNotInline;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public abstract class AccessibilityStateCompat {
  @DoNotInline
  @JvmStatic
  public static final void addServicesStateListener(@NotNull AccessibilityManager accessibilityManager, @NotNull AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
    accessibilityManager.addAccessibilityServicesStateChangeListener(listener);
  }

  @DoNotInline
  @JvmStatic
  public static final void removeServicesStateListener(@NotNull AccessibilityManager accessibilityManager, @NotNull AccessibilityManager.AccessibilityServicesStateChangeListener listener) {
    accessibilityManager.removeAccessibilityServicesStateChangeListener(listener);
  }
}
