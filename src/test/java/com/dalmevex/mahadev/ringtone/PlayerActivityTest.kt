/*
 * Robolectric tests of PlayerActivity. Each starts from a cached jai_shiv.mp3 whose content is
 * "shiv" and a shadow media entry for its path, so the activity plays it during setup. Tests click
 * buttons and run the main looper, then check the play state and icons, the timer text, the copy
 * under Download/MahadevRingtones, the MediaStore insert, the system default settings, toasts and
 * started intents.
 */
package com.dalmevex.mahadev.ringtone

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** PlayerActivity started by an intent whose extra "title" names a cached file. */
@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var player: PlayerActivity
    /**
     * The copy keeps the extra's file name, underscore included, in a folder under external
     * storage.
     */
    private val copy get() = File(Environment.getExternalStorageDirectory(), "Download/MahadevRingtones/jai_shiv.mp3")

    /**
     * The helper uses reflection on the private static field sCache. getDeclaredField throws
     * NoSuchFieldException when no field of that name exists, which fails setup here and in
     * AppJobsTest.
     */
    companion object {
        /** FileProvider keeps its roots in a static map, and each test has its own storage folders. */
        fun clearFileProviderPaths() =
            (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @Before
    fun setUp() {
        clearFileProviderPaths()
        // The file sits under the cache folder's ringtones directory. The media entry gives it
        // 10000 ms and no preparation delay.
        val file = File(app.cacheDir, "ringtones/jai_shiv.mp3").apply { parentFile!!.mkdirs(); writeText("shiv") }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(10000, 0))
        // The extra is a file name; the shown title drops the extension and the underscore, so
        // "jai_shiv.mp3" reads "jaishiv".
        val intent = Intent(app, PlayerActivity::class.java).putExtra("title", "jai_shiv.mp3")
        player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
    }

    private fun click(id: Int) {
        player.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the resource id the play image's drawable was created from.
     */
    private fun icon() = shadowOf(player.findViewById<ImageView>(R.id.img_play).drawable).createdFromResId

    @Test
    fun playsTheCachedFileAndPausesAndPlaysAgain() {
        assertEquals("jaishiv", player.findViewById<TextView>(R.id.txttitle).text.toString())
        assertTrue(player.mp.isPlaying)
        assertEquals(R.drawable.ic_pause_black_24dp, icon())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertEquals("0:01", player.findViewById<TextView>(R.id.txttimer).text.toString())

        click(R.id.img_play)
        assertFalse(player.mp.isPlaying)
        assertEquals(R.drawable.ic_play_arrow_black_24dp, icon())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        click(R.id.img_play)
        assertTrue(player.mp.isPlaying)
        assertEquals(R.drawable.ic_pause_black_24dp, icon())
        // Playing time is 1100 + 1500 = 2600 ms, which is 2 whole seconds, so "0:02". Had the 600
        // ms pause counted, the total would be 3200 ms and read "0:03", so this checks that
        // pausing stops the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals("0:02", player.findViewById<TextView>(R.id.txttimer).text.toString())
    }

    /**
     * Each button is pressed in turn on the same activity. Each press must find its setting unset
     * and overwrite the same copy. It must also insert a row whose DATA is the copy's path with
     * only its own flag true, and make that row the default for its setting.
     */
    @Test
    fun ringtoneNotificationAndAlarmEachCopyTheFileAndBecomeTheDefault() {
        val kinds = listOf(
            Triple(R.id.btnsetringtone, Settings.System.RINGTONE, MediaStore.Audio.Media.IS_RINGTONE),
            Triple(R.id.btnsetnotification, Settings.System.NOTIFICATION_SOUND, MediaStore.Audio.Media.IS_NOTIFICATION),
            Triple(R.id.btnalarm, Settings.System.ALARM_ALERT, MediaStore.Audio.Media.IS_ALARM)
        )
        for ((button, setting, flag) in kinds) {
            assertNull(Settings.System.getString(app.contentResolver, setting))
            click(button)
            assertEquals("shiv", copy.readText())
            val values = shadowOf(app.contentResolver).insertStatements.last().contentValues
            assertEquals(copy.absolutePath, values.getAsString(MediaStore.MediaColumns.DATA))
            // For the ringtone button IS_RINGTONE must be true while IS_NOTIFICATION and IS_ALARM
            // are false; the same check runs with the roles moved for the other two buttons.
            for (other in kinds) assertEquals(other.third == flag, values.getAsBoolean(other.third))
            assertTrue(Settings.System.getString(app.contentResolver, setting)
                .startsWith("${MediaStore.Audio.Media.INTERNAL_CONTENT_URI}/"))
            assertEquals("Set Successfully", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun shareSendsTheCopyAndRateOpensTheStore() {
        click(R.id.btnshare)
        val chooser = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/*", send.type)
        @Suppress("DEPRECATION") val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("shiv", app.contentResolver.openInputStream(stream)!!.reader().readText())
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=com.dalmevex.mahadev.ringtone"))

        click(R.id.btnrateering)
        val rate = shadowOf(player).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=com.dalmevex.mahadev.ringtone"), rate.data)
    }
}
