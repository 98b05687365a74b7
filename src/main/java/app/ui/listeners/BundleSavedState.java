/*
 * Saved view state that carries a Bundle alongside the parent state kept by AbsSavedState. The
 * parcel constructor reads the parent state first and then the bundle. writeToParcel writes them
 * in that same order, so reading and writing stay symmetric.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import creators.ParcelableCreator;

public final class BundleSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BundleSavedState> CREATOR = new ParcelableCreator(5);
    public Bundle bundle;

    public BundleSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's loader, so readBundle can still resolve the
        // classes stored in the bundle.
        if (classLoader == null) {
            classLoader = getClass().getClassLoader();
        }
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeBundle(this.bundle);
    }

    /**
     * Used on the save path; bundle stays null until the caller assigns it.
     */
    public BundleSavedState(Parcelable superState) {
        super(superState);
    }
}
