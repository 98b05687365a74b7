/*
 * Supplies Kotlin property delegates backed by a SavedStateHandle. The key is built from the
 * receiver's class and the property name. With id 0 the stored value is wrapped in a
 * ManagerEligibilityFilter with id 2. Any other id gets a MutableState-backed delegate. For
 * example, a receiver of class app.ui.Model and a property count give the key app.ui.Model.count.
 */
package app.ui;

import app.filters.ManagerEligibilityFilter;
import app.text.StringConcatenator;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt$saveable$3$1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.PropertyDelegateProvider;
import kotlin.reflect.KProperty;

public final class SavedStateDelegateProvider
implements PropertyDelegateProvider {
    /**
     * 0 gives a plain value delegate; any other value gives a MutableState delegate.
     */
    public final int id;
    public final SavedStateHandle handle;
    public final Saver saver;
    public final Function0 init;

    public SavedStateDelegateProvider(SavedStateHandle handle, Saver saver, Function0 init, int id) {
        this.id = id;
        this.handle = handle;
        this.saver = saver;
        this.init = init;
    }

    @Override
    public final Object provideDelegate(Object object, KProperty kProperty) {
        switch (this.id) {
            case 0: {
                // Key is "<qualified class name>.<property name>", or just the property name without a receiver.
                String key = StringConcatenator.builderOf(object != null
                        ? Reflection.getOrCreateKotlinClass(object.getClass()).getQualifiedName() + "." : "")
                        .append(kProperty.getName()).toString();
                Saver saver = this.saver;
                Function0 init = this.init;
                // The handle restores the value stored under this key through saver, and init
                // supplies the first value when nothing is stored yet.
                Object value = SavedStateHandleSaverKt.saveable(this.handle, key, saver, init);
                return new ManagerEligibilityFilter(value, 2);
            }
            default: {
                // Builds the same key as case 0, so both delegate kinds address the same handle
                // entry for a given receiver and property.
                String key = StringConcatenator.builderOf(object != null
                        ? Reflection.getOrCreateKotlinClass(object.getClass()).getQualifiedName() + "." : "")
                        .append(kProperty.getName()).toString();
                Saver saver = this.saver;
                Function0 init = this.init;
                MutableState state = SavedStateHandleSaverKt.saveable_2(this.handle, key, saver, init);
                return new SavedStateHandleSaverKt$saveable$3$1(state);
            }
        }
    }
}
