package appupdate

import app.travu.helper.InAppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal fun InAppUpdateManager.startUpdateFlow(appInfoUpdate: AppUpdateInfo){
    val availability = appInfoUpdate.updateAvailability()
    // Only an available update or one already in progress leads to an update flow; every other
    // value reports no update to the listener.
    if (availability == UpdateAvailability.UPDATE_AVAILABLE || availability == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
        // A null staleness counts as 0 days and takes the flexible branch; 90 days or more takes
        // the immediate branch.
        if ((appInfoUpdate.clientVersionStalenessDays() ?: 0) >= 90) {
            // Show immediate/complete update: ask the user and launch update
            if (appInfoUpdate.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                launchAppUpdate(appInfoUpdate,AppUpdateType.IMMEDIATE)
            }else{
                // If immediate is not allowed, this reports no update; flexible is not tried
                // instead.
                listener.isNotUpdateAvailable()
            }
        } else {
            // It is possible to start a flexible/background update
            if (appInfoUpdate.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                launchAppUpdate(appInfoUpdate,AppUpdateType.FLEXIBLE)
            }else{
                listener.isNotUpdateAvailable()
            }
        }
    }else{
        listener.isNotUpdateAvailable()
    }
}
internal fun InAppUpdateManager.startImmediateUpdateFlow(appInfoUpdate: AppUpdateInfo){
    // Unlike startUpdateFlow, only UPDATE_AVAILABLE is handled, and the listener is never told
    // when nothing launches.
    if (appInfoUpdate.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
        if ((appInfoUpdate.clientVersionStalenessDays() ?: 0) >= 90 && appInfoUpdate.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // ask the user and launch update
            launchAppUpdate(appInfoUpdate,AppUpdateType.IMMEDIATE)
        }
    }
}
