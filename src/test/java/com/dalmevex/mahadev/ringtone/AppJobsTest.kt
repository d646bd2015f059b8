/*
 * Robolectric tests that drive the app from the splash screen into the list and player fragments
 * by clicking like a user and running the main looper until idle. Each test starts from reset
 * static state and a temporary folder holding two small files, which storage reads as its bucket.
 * Assertions check what the app leaves behind: rows shown, cache files, the saved preference,
 * toasts, started intents, MediaStore inserts and system settings. The helpers follow a fixed
 * order: start the splash, click start, build MainActivity from the started intent, then idle.
 * openPlayer adds a media entry for the cached path before the tap.
 */
package com.dalmevex.mahadev.ringtone

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dalmevex.mahadev.ringtone.databinding.FragmentFirstBinding
import com.dalmevex.mahadev.ringtone.preference.MyPreference
import com.dalmevex.mahadev.ringtone.preference.PrefKey
import com.google.firebase.storage.FirebaseStorage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The splash, list and player screens, from the launcher activity through the app's own classes. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * TemporaryFolder is emptied after each test, so files written to the bucket never carry over.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp to bucket/Mahadev, which holds om.mp3 and shiv tandav.mp3. Deleting it leaves
     * storage without those files.
     */
    private lateinit var folder: File

    @Before
    fun setUp() {
        // These fields are static and the JVM is shared across tests, so values from an earlier
        // test would otherwise carry in. The preference is cleared, then initialised again so it
        // reads this test's store.
        MainActivity.FILELIST = ArrayList()
        MainActivity.RINGCOUNTER = 0
        SplashAct.count = 0
        MyPreference.mSharedPref = null
        MyPreference.init(app)
        folder = File(tmp.newFolder("bucket"), "Mahadev").apply { mkdirs() }
        File(folder, "om.mp3").writeText("om")
        File(folder, "shiv tandav.mp3").writeText("shiv")
        // The property gets the bucket folder, so a storage path such as /Mahadev/om.mp3 resolves
        // to folder/om.mp3, as the failed-download toast shows.
        System.setProperty(FirebaseStorage.BUCKET_DIR_PROPERTY, folder.parent)
        // As on a device, the public folders lie in external storage, where the FileProvider's paths are.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        PlayerActivityTest.clearFileProviderPaths()
    }

    /**
     * Runs every task queued on the main looper, including callbacks that background work posted
     * back.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Returns the controller so a test can take MainActivity through pause, stop and destroy. The
     * idle after setup lets the listing finish before rows are read.
     */
    private fun startMainController(): ActivityController<MainActivity> {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        splash.findViewById<View>(R.id.button2).performClick()
        // Reusing the intent the splash started gives MainActivity whatever the splash put into
        // it.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        idle()
        return main
    }

    private fun startMain() = startMainController().get()

    /**
     * The nav host's child fragment manager lists the current destination last, so this returns
     * the fragment on screen.
     */
    private fun shown(main: MainActivity) =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content_main) as NavHostFragment)
            .childFragmentManager.fragments.last()

    /**
     * Only rows the RecyclerView has laid out are its children, so this lists the visible rows in
     * order.
     */
    private fun rows(main: MainActivity): List<TextView> {
        val list = main.findViewById<RecyclerView>(R.id.recycleview)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.txt_filename) }
    }

    private fun cached(name: String) = File(app.cacheDir, "ringtones/$name")

    private fun openPlayer(row: Int, name: String): SecondFragment {
        val main = startMain()
        // The shadow player needs an entry for this exact data source path. It gets a length of
        // 10000 ms and no preparation delay, so playback starts on the next idle.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached(name).path), ShadowMediaPlayer.MediaInfo(10000, 0))
        rows(main)[row].performClick()
        idle()
        return shown(main) as SecondFragment
    }

    private fun click(fragment: SecondFragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        idle()
    }

    /**
     * Reads the resource id the drawable was created from, since ImageView has no getter for it.
     */
    private fun icon(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun splashStartOpensTheListAndRateOpensTheStore() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        splash.findViewById<View>(R.id.button2).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        splash.findViewById<View>(R.id.button1).performClick()
        val rate = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=com.dalmevex.mahadev.ringtone"), rate.data)
    }

    /**
     * One back press leaves the splash open; the second finishes it.
     */
    @Test
    fun splashLeavesOnTheSecondBackPress() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        splash.onBackPressed()
        assertFalse(splash.isFinishing)
        splash.onBackPressed()
        assertTrue(splash.isFinishing)
    }

    /**
     * Rows show the names without .mp3. The preference keeps each name with its dot removed,
     * joined by commas, so "om.mp3" becomes "ommp3". After the bucket folder is deleted, a new
     * MainActivity still lists both names.
     */
    @Test
    fun listShowsTheStorageFilesAndKeepsThem() {
        val main = startMain()
        assertEquals(listOf("om", "shiv tandav"), rows(main).map { it.text.toString() })
        assertEquals("ommp3,shiv tandavmp3", MyPreference.getBeanValue(PrefKey.APP_CONSTANT))
        assertEquals(listOf("om.mp3", "shiv tandav.mp3"), MainActivity.FILELIST)

        folder.deleteRecursively()
        assertEquals(listOf("om", "shiv tandav"), rows(startMain()).map { it.text.toString() })

        // The binding on its own, with no fragment, still fills the adapter from the list once
        // executePendingBindings runs.
        val listOnly = FragmentFirstBinding.inflate(main.layoutInflater, null, false)
        listOnly.filelist = arrayListOf("om.mp3")
        listOnly.executePendingBindings()
        assertEquals(1, listOnly.recycleview.adapter!!.itemCount)
    }

    @Test
    fun withoutNetworkTheNoticeShowsAndNothingIsListed() {
        // A null active network makes the app behave as offline.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val main = startMain()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.txtnodat).visibility)
        assertTrue(rows(main).isEmpty())
        assertTrue(MainActivity.FILELIST.isEmpty())
    }

    /**
     * With no bucket folder and no saved list, listing fails; the dialog must then be closed and
     * no rows shown.
     */
    @Test
    fun failedListingClosesTheDialog() {
        folder.deleteRecursively()
        val main = startMain()
        assertFalse((shown(main) as FirstFragment).progressDialog!!.isShowing)
        assertTrue(rows(main).isEmpty())
    }

    /**
     * Tapping row 0 copies om.mp3's content into the cache and navigates to SecondFragment.
     */
    @Test
    fun tapDownloadsTheFileAndOpensThePlayer() {
        val player = openPlayer(0, "om.mp3")
        assertEquals("om", cached("om.mp3").readText())
        assertEquals(R.id.SecondFragment, NavHostFragment.findNavController(player).currentDestination!!.id)
    }

    @Test
    fun cachedFileOpensThePlayerWithoutDownload() {
        // A file already in the cache is used as it is; its content "kept" shows that no download
        // replaced it.
        cached("om.mp3").apply { parentFile!!.mkdirs() }.writeText("kept")
        val player = openPlayer(0, "om.mp3")
        assertEquals("kept", cached("om.mp3").readText())
        assertEquals(R.id.SecondFragment, NavHostFragment.findNavController(player).currentDestination!!.id)
    }

    /**
     * The first tap fails because the bucket file is gone, and it leaves no cache file behind. The
     * second tap fails without a network and shows a general error toast. The list stays on
     * screen.
     */
    @Test
    fun failedDownloadsToastAndStayOnTheList() {
        val main = startMain()
        File(folder, "om.mp3").delete()
        rows(main)[0].performClick()
        idle()
        assertEquals("No file at /Mahadev/om.mp3", ShadowToast.getTextOfLatestToast())
        assertFalse(cached("om.mp3").exists())
        assertFalse(main.progressDialog!!.isShowing)

        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        rows(main)[1].performClick()
        idle()
        assertEquals("Error in downloading file", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(main) is FirstFragment)
    }

    /**
     * Both downloads start, then the activity is destroyed before the looper runs. The results
     * that arrive afterwards must not fail the test, and the second file still lands in the cache.
     */
    @Test
    fun downloadsThatEndAfterTheListIsLeftAreDropped() {
        val main = startMainController()
        File(folder, "om.mp3").delete()
        rows(main.get())[0].performClick()
        rows(main.get())[1].performClick()
        main.pause().stop().destroy()
        idle()
        assertTrue(cached("shiv tandav.mp3").exists())
    }

    @Test
    fun playerPlaysPausesAndShowsTheTime() {
        val player = openPlayer(1, "shiv tandav.mp3")
        val view = player.requireView()
        assertEquals("shiv tandav", view.findViewById<TextView>(R.id.txttitle).text.toString())
        assertTrue(player.mp.isPlaying)
        // 2100 ms of playback shows as m:ss with whole seconds, so "0:02".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals("0:02", view.findViewById<TextView>(R.id.txttimer).text.toString())

        val play = view.findViewById<ImageView>(R.id.img_play)
        assertEquals(R.drawable.ic_baseline_pause_circle_outline_24, icon(play))
        click(player, R.id.img_play)
        assertFalse(player.mp.isPlaying)
        assertEquals(R.drawable.ic_baseline_play_circle_outline_24, icon(play))
        click(player, R.id.img_play)
        assertTrue(player.mp.isPlaying)
        assertEquals(R.drawable.ic_baseline_pause_circle_outline_24, icon(play))
        // The interstitial stays null through the whole flow.
        assertNull(MainActivity.mInterstitialAd)

        // Leaving the player releases its media player, whose shadow state becomes END.
        NavHostFragment.findNavController(player).navigateUp()
        idle()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.mp).state)
    }

    /**
     * The copy keeps the cached name with the space turned into an underscore and sits in the
     * public ringtones folder.
     */
    private fun ringtoneCopy() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES), "shiv_tandav.mp3")

    private fun assertSetAsRingtone() {
        assertEquals("shiv", ringtoneCopy().readText())
        val insert = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, insert.uri)
        assertEquals(ringtoneCopy().absolutePath, insert.contentValues.getAsString(MediaStore.MediaColumns.DATA))
        // The default ringtone setting holds the inserted row's URI: the internal audio URI, then
        // "/" and a row id.
        assertTrue(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE)
            .startsWith(MediaStore.Audio.Media.INTERNAL_CONTENT_URI.toString() + "/"))
        assertEquals("Set Successfully", ShadowToast.getTextOfLatestToast())
    }

    /**
     * The first click, made after the cached file is deleted, copies nothing and leaves the
     * setting null. Once the file is written back, the second click completes.
     */
    @Test
    fun setRingtoneCopiesTheFileAndMakesItTheDefault() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val player = openPlayer(1, "shiv tandav.mp3")
        cached("shiv tandav.mp3").delete()
        click(player, R.id.btnsetringtone)
        assertFalse(ringtoneCopy().exists())
        assertNull(Settings.System.getString(app.contentResolver, Settings.System.RINGTONE))

        cached("shiv tandav.mp3").writeText("shiv")
        click(player, R.id.btnsetringtone)
        assertSetAsRingtone()
    }

    /**
     * Without READ_MEDIA_AUDIO, the click asks for it and copies nothing. Feeding the result
     * callback the now-granted state then finishes the copy and the setting.
     */
    @Test
    fun setRingtoneWithoutPermissionAsksAndCopiesAfterTheGrant() {
        val player = openPlayer(1, "shiv tandav.mp3")
        click(player, R.id.btnsetringtone)
        val request = shadowOf(player.requireActivity()).lastRequestedPermission
        assertTrue(Manifest.permission.READ_MEDIA_AUDIO in request.requestedPermissions)
        assertFalse(ringtoneCopy().exists())

        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        // The grant array comes from checkSelfPermission, so it matches the state granted just
        // above.
        player.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { app.checkSelfPermission(request.requestedPermissions[it]) })
        idle()
        assertSetAsRingtone()
    }

    /**
     * The chooser wraps an ACTION_SEND with the copy as a content URI, which reads back "shiv"
     * through the content resolver, and a text that ends with the store link.
     */
    @Test
    fun shareSendsTheCopiedFile() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO)
        val player = openPlayer(1, "shiv tandav.mp3")
        click(player, R.id.sharering)
        val chooser = shadowOf(player.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("Send Ringtone", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        @Suppress("DEPRECATION") val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("audio/*", send.type)
        @Suppress("DEPRECATION") val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("shiv", app.contentResolver.openInputStream(stream)!!.reader().readText())
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("market://details?id=com.dalmevex.mahadev.ringtone"))
    }

    @Test
    fun playerRateOpensTheStore() {
        val player = openPlayer(0, "om.mp3")
        click(player, R.id.btnrateering)
        val rate = shadowOf(player.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        assertEquals(Uri.parse("market://details?id=com.dalmevex.mahadev.ringtone"), rate.data)
    }
}
