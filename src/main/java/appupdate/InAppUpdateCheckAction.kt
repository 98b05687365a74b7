package appupdate

import app.travu.helper.InAppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType

internal fun InAppUpdateManager.onCancel(appInfoUpdate: AppUpdateInfo){
    val isUpdateAvailable = appInfoUpdate.updateAvailability()
    // Only availability values 2 and 3 lead to an update flow; every other value reports no update
    // to the listener.
    if (isUpdateAvailable == 2 || isUpdateAvailable == 3) {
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
internal fun InAppUpdateManager.onPause(appInfoUpdate: AppUpdateInfo){
    // Unlike onCancel, only value 2 is handled, and the listener is never told when nothing
    // launches.
    if (appInfoUpdate.updateAvailability() == 2) {
        if ((appInfoUpdate.clientVersionStalenessDays() ?: 0) >= 90 && appInfoUpdate.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // ask the user and launch update
            launchAppUpdate(appInfoUpdate,AppUpdateType.IMMEDIATE)
        }
    }
}
