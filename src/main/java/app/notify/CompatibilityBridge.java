/*
 * Static helpers that cast untyped objects to platform callback types, read a Messenger extra from
 * an Intent, and register a back callback on a dispatcher.
 */
package app.notify;

import android.content.Intent;
import android.os.Messenger;
import android.view.accessibility.AccessibilityManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.backhandling.BackCallback;

public abstract class CompatibilityBridge {
  /**
   * An unchecked cast: an object of another type throws ClassCastException here.
   */
  public static final AccessibilityManager.AccessibilityServicesStateChangeListener asAccessibilityStateListener(Object $this$asAccessibilityStateListener) {
    return (AccessibilityManager.AccessibilityServicesStateChangeListener) $this$asAccessibilityStateListener;
  }

  public static final OnBackInvokedCallback asOnBackInvokedCallback(Object $this$asOnBackInvokedCallback) {
    return (OnBackInvokedCallback) $this$asOnBackInvokedCallback;
  }

  /**
   * Uses the typed getParcelableExtra overload, which returns null when the extra is absent.
   */
  public static final Object getClientCallbackMessenger(Intent $this$getClientCallbackMessenger) {
    return $this$getClientCallbackMessenger.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
  }

  /**
   * Priority 1000000 is well above the default of 0, and higher-priority callbacks receive back
   * events first.
   */
  public static final void registerBackCallback(OnBackInvokedDispatcher $this$registerBackCallback, BackCallback callback) {
    $this$registerBackCallback.registerOnBackInvokedCallback(1000000, callback);
  }
}
