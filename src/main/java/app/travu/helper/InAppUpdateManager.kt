/*
 * Asks Play's update service for the app's update info. On success it passes that info to the
 * imported startUpdateFlow function. When the query fails, or a flow started through
 * launchAppUpdate fails, it calls listener.inAppUpdateFailure. launchAppUpdate builds its options
 * from the update type that the caller supplies.
 */
package app.travu.helper

import android.app.Activity
import appupdate.startUpdateFlow
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions

/** Checks Play for a newer version and starts its update flow (appupdate/InAppUpdateCheckAction.kt). */
class InAppUpdateManager(private val activity: Activity, val listener: InAppUpdateCallBack) {

    interface InAppUpdateCallBack {
        fun inAppUpdateFailure()
        fun isNotUpdateAvailable()
    }

    /**
     * Created once for each manager from the activity, so the query and the launch go through the
     * same Play update instance.
     */
    private val appUpdateManager = AppUpdateManagerFactory.create(activity)

    fun checkUpdateAvailable() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { startUpdateFlow(it) }
            .addOnFailureListener { listener.inAppUpdateFailure() }
    }

    fun launchAppUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        appUpdateManager.startUpdateFlow(appUpdateInfo, activity, AppUpdateOptions.defaultOptions(updateType))
            .addOnFailureListener { listener.inAppUpdateFailure() }
    }
}
