/*
 * Schedules DailyContentWorker to run once a day, with the first run delayed until the next 9:00
 * local time.
 */
package com.soldezo.helper

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import java.util.Calendar
import java.util.concurrent.TimeUnit

fun scheduleDailyContentWork(context: Context) {
    val workRequestBuilder = PeriodicWorkRequestBuilder<DailyContentWorker>(
        repeatInterval = 1, repeatIntervalTimeUnit = java.util.concurrent.TimeUnit.DAYS
    )

    // First run at 9:00, today or tomorrow if already past
    val currentTime = Calendar.getInstance()
    val triggerTime = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 9)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)

        // At 10:30 the 9:00 mark has passed, so the trigger moves to tomorrow and the delay
        // becomes 22.5 hours.
        if (before(currentTime)) {
            add(Calendar.DAY_OF_YEAR, 1)
        }
    }

    val initialDelay = triggerTime.timeInMillis - currentTime.timeInMillis

    workRequestBuilder.setInitialDelay(
        initialDelay,
        TimeUnit.MILLISECONDS
    )

    val workRequest = workRequestBuilder
        .addTag("daily_content_tag")
        .build()

    // The unique name with UPDATE keeps a single scheduled job, so calling this on each launch
    // updates that job rather than adding another.
    WorkManager.getInstance(context).enqueueUniquePeriodicWork(
        "DailyContentWork",
        ExistingPeriodicWorkPolicy.UPDATE,
        workRequest
    )
}
