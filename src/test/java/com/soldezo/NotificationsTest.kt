/*
 * Checks both notification paths: the scheduled daily-article worker and the push-message service.
 * Each one posts a notification whose content intent carries sectionId, partId and contentId as
 * string extras, and the tests read these back from the shadow's saved intent. The worker is built
 * by hand with its own WorkerParameters so that doWork runs on the test thread. The push path uses
 * a service created by Robolectric.setupService.
 */
package com.soldezo

import android.app.Application
import android.app.NotificationManager
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.Configuration
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import kotlinx.coroutines.Dispatchers
import java.util.UUID
import java.util.concurrent.Executors
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.firebase.messaging.RemoteMessage
import com.soldezo.data.getUniqueContentForToday
import com.soldezo.helper.DailyContentWorker
import com.soldezo.helper.MyFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The daily article's notification and push messages. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val context: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Written as a getter so that each access wraps the current application's NotificationManager
     * in its shadow.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() = AppDriver.settle()

    /**
     * Returns an already completed future for the two updater callbacks that WorkerParameters
     * requires.
     */
    private fun done() = SettableFuture.create<Void>().apply { set(null) }

    @Test
    fun theAppSchedulesTheDailyWorkAndTheWorkerPostsTheDaysArticleWithItsDeepLink() {
        // No activity is started here, yet the unique work must already be enqueued exactly once.
        val scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork("DailyContentWork").get()
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduled.map { it.state })
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0, executor,
            Dispatchers.Default, WorkManagerTaskExecutor(executor), Configuration.Builder().build().workerFactory,
            { _, _, _ -> done() }, { _, _, _ -> done() }
        )
        // doWork is called directly and must report success before its notification is looked up.
        assertEquals(ListenableWorker.Result.success(), DailyContentWorker(context, params).doWork())
        // The daily worker posts under id 1, while the push test below reads id 0.
        val notification = notifications.getNotification(1)
        // The day's pick is computed again from the same file so that it can be compared with the
        // ids the worker put in the intent.
        val (section, part, content) = getUniqueContentForToday(context, "constitution_en")!!
        val extras = shadowOf(notification.contentIntent).savedIntent.extras!!
        assertEquals(listOf(section.id, part.id, content.id).map(Int::toString),
            listOf("sectionId", "partId", "contentId").map { extras.getString(it) })
        // The section title travels under the key sectionTileKey, spelled as the code has it.
        assertEquals(section.title, extras.getString("sectionTileKey"))
        assertEquals("daily_content_channel", notification.channelId)
    }

    @Test
    fun aPushMessageIsPostedWithItsTitleBodyAndDeepLink() {
        // The title and body are passed as notification data, and the three ids as plain data
        // pairs that the service copies into the intent extras.
        val message = RemoteMessage.Builder("app@fcm.googleapis.com")
            .addData("gcm.n.e", "1")
            .addData("gcm.n.title", "New article")
            .addData("gcm.n.body", "Read Article 8 today")
            .addData("sectionId", "2").addData("partId", "4").addData("contentId", "8")
            .build()
        Robolectric.setupService(MyFirebaseMessagingService::class.java).onMessageReceived(message)
        val notification = notifications.getNotification(0)
        assertEquals("New article", shadowOf(notification).contentTitle)
        assertEquals("Read Article 8 today", shadowOf(notification).contentText)
        val extras = shadowOf(notification.contentIntent).savedIntent.extras!!
        assertTrue(extras.getString("sectionId") == "2" && extras.getString("contentId") == "8")
    }
}
