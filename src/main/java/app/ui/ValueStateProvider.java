/*
 * Saves one value into a Bundle under the key "value" by passing it through a Compose Saver.
 * SavedStateHandle.Companion is wrapped in a SavedStateWriter that acts as the save scope. The
 * registry calls saveState when it collects saved state.
 */
package app.ui;

import android.os.Bundle;

import androidx.compose.runtime.saveable.Saver;
import androidx.core.os.BundleKt;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

import kotlin.TuplesKt;

public final class ValueStateProvider
implements SavedStateRegistry.SavedStateProvider {
    public final Saver saver;
    public final Object value;

    public ValueStateProvider(Object value, Saver saver) {
        this.saver = saver;
        this.value = value;
    }

    @Override
    public final Bundle saveState() {
        SavedStateHandle.Companion companion = SavedStateHandle.Companion;
        SavedStateWriter savedStateWriter = new SavedStateWriter(companion);
        // What gets stored is the Saver's saved form of the value, not the value itself.
        return BundleKt.bundleOf(TuplesKt.to("value", this.saver.save(savedStateWriter, this.value)));
    }
}
