/*
 * Plays one audio file chosen from MainActivity's list by its index, and can share it or set it as
 * a ringtone. onViewCreated builds the file name from MainActivity.FILELIST and RINGCOUNTER and
 * looks for it in the app cache's ringtones folder. If it is there, playback starts at once, and a
 * Handler runnable refreshes the timer text every 500 ms. The set and share buttons store an
 * operation code and pass through the permission check, which calls copyFile. copyFile copies the
 * cached file to the public Ringtones folder and hands the copy to sendRingtone or setRingtoneAs.
 */
package com.dalmevex.mahadev.ringtone

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalmevex.mahadev.ringtone.databinding.FragmentSecondBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileNotFoundException

class SecondFragment : Fragment() {

    /**
     * Holds the view binding from onCreateView onward; the binding getter below throws if it is
     * read before onCreateView sets it.
     */
    private var _binding: FragmentSecondBinding? = null
    /**
     * Created in onViewCreated; onPause and onDestroyView call into it, so they expect
     * onViewCreated to have run first.
     */
    lateinit var mp: MediaPlayer
    /**
     * Assigned in onViewCreated after the play listener is set; the listener's force-unwrap works
     * because a click can only arrive once onViewCreated has finished.
     */
    var runnables: Runnable? = null
    private var TAG = "SecondFragm"
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * posted runnables run on that thread and can touch views.
     */
    private var handler = Handler()
    /**
     * Path of the cached copy under cacheDir/ringtones; copyFile is always called with it
     * force-unwrapped, so it must be set in onViewCreated first.
     */
    var localFile: File? = null
    /**
     * Read when copyFile is finally called, so a button sets it before starting the permission
     * check.
     */
    var operation = 0
    /**
     * Non-cancelable, so the user cannot dismiss it while copyFile runs.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Empty until copyFile first sets it to the public Ringtones directory path.
     */
    private var FolderPath: String = ""

    companion object {
        private const val RC_STORAGE_PERMISSION = 100
    }


    /**
     * Receives a map of permission name to granted flag; all() on an empty map returns true.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val granted = permissions.entries.all { it.value }

        if (granted) {
            // copyFile runs on the main dispatcher here, including the file copy itself, because
            // it shows a dialog and starts activities.
            GlobalScope.launch(Dispatchers.Main) {
                copyFile(localFile!!, operation)
            }
        }
    }


    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSecondBinding.inflate(inflater, container, false)
        progressDialog = ProgressDialog(requireContext())
        progressDialog?.setTitle(getString(R.string.loading))
        progressDialog?.setMessage("Application is loading, please wait")
        progressDialog?.setCancelable(false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var adRequest = AdRequest.Builder().build()
        binding.adView.loadAd(adRequest)

        // The name is normalised to end in one ".mp3": "bell_tone.mp3" becomes "bell_tone" and
        // then "bell_tone.mp3", while "bellmp3" becomes "bell.mp3".
        binding.filename =
            MainActivity.FILELIST[MainActivity.RINGCOUNTER].replace(".mp3", "")
                .replace("mp3", "") + ".mp3"

        // Underscores are removed, not turned into spaces: "bell_tone.mp3" gives "belltone".
        binding.title =
            MainActivity.FILELIST[MainActivity.RINGCOUNTER].replace(".mp3", "")
                .replace("_", "")

        mp = MediaPlayer()
        // mkdir creates only the last folder, which is enough because cacheDir already exists.
        val file = File(requireActivity().cacheDir.toString() + "/ringtones/")
        if (!file.exists()) {
            file.mkdir()
        }
        localFile =
            File(file.absolutePath + "/" + binding.filename)
        // If the file is not cached yet, mp gets no data source and nothing plays here.
        if (localFile!!.exists()) {
            mp.setDataSource(localFile!!.path)
            // prepare blocks until the player is ready, which is acceptable for a local file.
            mp.prepare()
            mp.start()
            // On completion it rewinds to 0 and shows the play icon, so the next press replays
            // from the start.
            mp.setOnCompletionListener {
                binding.imgPlay.setImageResource(R.drawable.ic_baseline_play_circle_outline_24)
                mp.seekTo(0)
            }
            binding.imgPlay.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24)

        }

        binding.imgPlay.setOnClickListener {
            if (mp.isPlaying) {
                binding.imgPlay.setImageResource(R.drawable.ic_baseline_play_circle_outline_24)
                mp.pause()
            } else {
                mp.start()
                binding.imgPlay.setImageResource(R.drawable.ic_baseline_pause_circle_outline_24)
                // Removing before posting keeps only one timer loop queued; repeated presses would
                // otherwise stack extra loops.
                handler.removeCallbacks(runnables!!)
                handler.postDelayed(runnables!!, 500)
            }
        }

        var adRequestf = AdRequest.Builder().build()
        // The loaded ad goes into MainActivity's shared field, and it is cleared on failure so
        // other code sees that no ad is ready.
        InterstitialAd.load(
            requireContext(),
            getString(R.string.full_Ad),
            adRequestf,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d(TAG, adError.toString())
                    MainActivity.mInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    MainActivity.mInterstitialAd = interstitialAd
                }
            })



        // This runnable reschedules itself every 500 ms only while playing; once playback stops it
        // removes itself, and pressing play posts it again.
        runnables = Runnable {
            // Any exception is dropped, for example from isPlaying on a player released in
            // onDestroyView, and the runnable is then not posted again.
            try {
                if (mp != null && mp.isPlaying) {
                    binding.txttimer.text = milliSecondsToTimer(mp.currentPosition)


                    handler.postDelayed(runnables!!, 500)
                } else {
                    handler.removeCallbacks(runnables!!)
                }
            } catch (e: Exception) {
            }
        }
        // Starts the first tick; if nothing is playing, that tick removes itself until play is
        // pressed.
        handler.postDelayed(runnables!!, 500)

        // operation picks the action after the copy: 0 sets the ringtone, 4 shares the file.
        binding.btnsetringtone.setOnClickListener {
            operation = 0
            methodRequiresTwoPermission()
        }

        binding.sharering.setOnClickListener {
            operation = 4
            methodRequiresTwoPermission()
        }

        binding.btnrateering.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=" + requireContext().packageName
                    )
                )
            )
        }

    }


    /**
     * Formats as [h:]m:ss with hours shown only when non-zero: 75000 gives "1:15" and 3725000
     * gives "1:2:05".
     */
    fun milliSecondsToTimer(milliseconds: Int): String? {
        var finalTimerString = ""
        var secondsString = ""
        val hours = milliseconds / (1000 * 60 * 60)
        // Minutes are not zero-padded, only seconds are.
        val minutes = milliseconds % (1000 * 60 * 60) / (1000 * 60)
        val seconds = milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000

        if (hours > 0) {
            finalTimerString = "$hours:"
        }
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"

        return finalTimerString
    }

    /**
     * Only playback pauses here; the timer runnable ends itself on its next tick because isPlaying
     * is then false.
     */
    override fun onPause() {
        super.onPause()
        if (mp != null) {
            if (mp.isPlaying) {
                mp.pause()
                binding.imgPlay.setImageResource(R.drawable.ic_baseline_play_circle_outline_24)
            }
        }
    }

    /**
     * The player is released before the view goes away; after release it cannot be restarted, so a
     * new view creates a new one.
     */
    override fun onDestroyView() {
        if (mp != null) {
            if (mp.isPlaying) {
                mp.stop()
            }
            mp.release()
        }
        super.onDestroyView()
    }

    /**
     * Copies the cached file into the public Ringtones folder, replacing spaces with underscores
     * in the name, then shares or sets it depending on which. A failed copy is logged and its
     * destination removed, so the follow-up runs only after a copy that succeeded.
     */
    fun copyFile(srcfile: File, which: Int) {

        // Shown before the copy and dismissed right after it within this same call.
        progressDialog?.show()
        val filefolder =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
                .toString()
        val ddd = File(
            filefolder
        )

        if (!ddd.exists()) {
            ddd.mkdir()
        }

        // mkdir creates only the last folder level, assuming the external storage root exists.
        FolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
            .toString()
        val d = File(FolderPath)
        if (!d.exists()) {
            d.mkdir()
        }
        // Spaces become underscores in the target name: "bell tone.mp3" is copied as
        // "bell_tone.mp3".
        val destfile = File(FolderPath + "/" + srcfile.name.replace(" ", "_"))

        try {
            val filefold = File(FolderPath + "/" + srcfile.name.replace(" ", "_"))
            if (!filefold.exists()) {
                filefold.delete()
            }
            // The empty file made here is then overwritten by copyTo, since overwrite is true; the
            // copy uses an 8 KiB buffer.
            filefold.createNewFile()

            srcfile.copyTo(destfile, true, 8 * 1024)
        } catch (e: FileNotFoundException) {
            // The file created above is removed, so a failed copy is neither set nor shared.
            destfile.delete()
            Log.e("tag", e.message!!)
        } catch (e: Exception) {
            destfile.delete()
            Log.e("tag", e.message!!)
        }

        progressDialog?.dismiss()


        val filefoldere =
            File(FolderPath + "/" + srcfile.name.replace(" ", "_"))
        // A fresh File is used for the check, so the follow-up runs only when the destination
        // exists after the try block.
        if (filefoldere.exists()) {
            if (which == 4)
                sendRingtone(filefoldere)
            else
                setRingtoneAs(filefoldere, which)

        }
    }

    /**
     * Sends the app's store link as text together with the audio file as a stream, through a
     * system chooser.
     */
    fun sendRingtone(file: File) {

        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "Download " + getString(R.string.app_name) + " application from " +
                    "market://details?id=" + requireContext().packageName
        )
        // The receiving app reads the file through the app's FileProvider.
        val uri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", file)
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)
        sendIntent.type = "audio/*"
        // Assigning flags replaces any others; the grant lets the chosen app read the content URI.
        sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(sendIntent, "Send Ringtone"))
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by an activity other than
     * MainActivity.
     */
    fun setRingtoneAs(file: File, which: Int) {
        (activity as MainActivity).setRingtones(file)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwarding is needed because EasyPermissions only sees results passed to it, and it then
        // invokes the annotated method on a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    /**
     * EasyPermissions calls this method again once the RC_STORAGE_PERMISSION request is granted,
     * and the copy then runs.
     */
    @AfterPermissionGranted(RC_STORAGE_PERMISSION)
    fun methodRequiresTwoPermission() {
        // From API 33 it checks and asks for READ_MEDIA_AUDIO alone, since WRITE_EXTERNAL_STORAGE
        // is never granted there. Below 33 it needs both external storage permissions.
        if (Build.VERSION.SDK_INT >= 33) {
            val perms =
                Manifest.permission.READ_MEDIA_AUDIO

            if (EasyPermissions.hasPermissions(requireContext(), perms)) {
                // Already have permission, do the thing
                copyFile(localFile!!, operation)
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.camera_and_location_rationale),
                    RC_STORAGE_PERMISSION, perms
                )
            }

        } else {
            val perms =
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            val perms2 =
                Manifest.permission.READ_EXTERNAL_STORAGE
            // Both storage permissions must be held; if either is missing, both are requested
            // together.
            if (EasyPermissions.hasPermissions(requireContext(), perms, perms2)) {
                // Already have permission, do the thing
                copyFile(localFile!!, operation)
            } else {
                // Do not have permissions, request them now
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.camera_and_location_rationale),
                    RC_STORAGE_PERMISSION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    perms2
                )
            }
        }
    }


}
