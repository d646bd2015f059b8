/*
 * Plays one MP3 from the app's cache folder and lets the user copy it to public storage, then
 * either set it as ringtone, notification or alarm, or share it. onCreate derives the file name
 * from the "title" extra, starts playback if the cached file exists, and wires the buttons. A
 * Handler loop refreshes the elapsed-time label every half second while playing. Every action
 * button goes through copyFile, which writes the copy under Download/<app name> and then shares it
 * or registers it in MediaStore as the default sound.
 */
package com.dalmevex.mahadev.ringtone

import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.dalmevex.jaybhimringtones.databinding.PlayerBinding
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class PlayerActivity : AppCompatActivity() {

    /**
     * Created in onCreate and released in onDestroy; the play button, the timer Runnable and
     * onDestroy all act on this one instance.
     */
    lateinit var mp: MediaPlayer

    lateinit var binding: PlayerBinding
    /**
     * Set in onCreate to cacheDir/ringtones/<filename>; it is never null after that, but the file
     * itself may not exist.
     */
    var localFile: File? = null
    var progressDialog: ProgressDialog? = null
    private var handler: Handler = Handler()
    /**
     * Assigned in onCreate after the play listener is set; the listener runs only on a tap, so it
     * is non-null by then.
     */
    var runnables: Runnable? = null
    /**
     * Target folder Download/<app name with spaces removed>, set by copyFile and read by the rest
     * of that method.
     */
    var FolderPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.player)
        binding.lifecycleOwner = this

        MobileAds.initialize(this, getString(R.string.app_ad_unit_id))
        val adRequest = AdRequest.Builder()
            .build()
        binding.adView.loadAd(adRequest)

        if (progressDialog == null)
            progressDialog = ProgressDialog(baseContext)

        val oBundle = intent.extras

        // Strips ".mp3" and then any remaining "mp3" so the extension is added exactly once:
        // "my_tone.mp3" gives "my_tone" and filename "my_tone.mp3". With no "title" extra, name is
        // null and the template yields "null.mp3".
        val name = oBundle?.getString("title")?.replace(".mp3", "")?.replace("mp3", "")
        binding.filename = "$name.mp3"


        // The display title drops the extension and all underscores, so "my_tone.mp3" shows as
        // "mytone".
        val title = oBundle?.getString("title")?.replace(".mp3", "")?.replace("_", "")
        binding.title = title

        mp = MediaPlayer()

        // Playback reads only from cacheDir/ringtones; if the file is not there, the player is
        // never given a data source.
        var fi = File("${cacheDir}/ringtones/")
        // mkdir creates only the last level, which is enough here because cacheDir itself already
        // exists.
        if (!fi.exists())
            fi.mkdir()
        localFile = File(fi.absolutePath + "/" + binding.filename)

        if (localFile != null) {
            // When the cached file is missing, no data source is set and the pause icon is not
            // shown.
            if (localFile!!.exists()) {
                mp.setDataSource(localFile!!.path)
                mp.prepare()
                mp.start()
                // On completion the player is rewound to 0 so the next tap replays from the start,
                // and the icon goes back to play.
                mp.setOnCompletionListener {
                    binding.imgPlay.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                    mp.seekTo(0);
                }
                binding.imgPlay.setImageResource(R.drawable.ic_pause_black_24dp)

            }
        }

        binding.imgPlay.setOnClickListener {

            // Toggles on the player's own state rather than a separate flag, so the icon follows
            // isPlaying.
            if (mp.isPlaying) {
                binding.imgPlay.setImageResource(R.drawable.ic_play_arrow_black_24dp)
                mp.pause()
            } else {
                mp.start()
                binding.imgPlay.setImageResource(R.drawable.ic_pause_black_24dp)
                // Removing before posting keeps a single timer loop queued, even after fast
                // repeated taps; the loop ends itself when playback stops, so resuming must post
                // it again.
                handler.removeCallbacks(runnables!!)
                handler.postDelayed(runnables!!, 500)
            }
        }

        runnables = object : Runnable {

            override fun run() {
                try {

                    // Reschedules itself every 500 ms only while playing; once paused or finished
                    // it removes itself and stays idle until the play button posts it again. Any
                    // exception is swallowed, so the loop just stops.
                    if (mp != null && mp.isPlaying) {
                        binding.txttimer.text = milliSecondsToTimer(mp.getCurrentPosition())
                        handler.postDelayed(this, 500)
                    } else {
                        handler.removeCallbacks(this)
                    }
                } catch (e: Exception) {

                }
            }
        }

        // Posted here and again each time play is tapped, since the timer stops on pause.
        handler.postDelayed(runnables, 500)


        // Codes passed to copyFile: 0 ringtone, 1 notification, 2 alarm, 4 share. If the cached
        // file is missing, the copy fails and no action follows.
        binding.btnsetringtone.setOnClickListener {
            copyFile(localFile!!, 0)
        }
        binding.btnalarm.setOnClickListener {
            copyFile(localFile!!, 2)
        }
        binding.btnsetnotification.setOnClickListener {
            copyFile(localFile!!, 1)
        }
        binding.btnshare.setOnClickListener {
            copyFile(localFile!!, 4)

        }
        binding.btnrateering.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)))

        }
    }

    /**
     * Formats a position as [h:]m:ss, with hours only when nonzero and minutes not zero-padded.
     * For 65000 ms: 0 hours, 1 minute, 5 seconds, giving "1:05". For 3725000 ms: 1 hour, and the
     * remainder 125000 gives 2 minutes and 5 seconds, giving "1:2:05".
     */
    fun milliSecondsToTimer(milliseconds: Int): String {
        var finalTimerString = ""
        var secondsString = ""

        // Convert total duration into time
        val hours = milliseconds / (1000 * 60 * 60)
        val minutes = milliseconds % (1000 * 60 * 60) / (1000 * 60)
        val seconds = milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }

        // Prepending 0 to seconds if it is one digit
        if (seconds < 10) {
            secondsString = "0$seconds"
        } else {
            secondsString = "" + seconds
        }

        finalTimerString = "$finalTimerString$minutes:$secondsString"

        // return timer string
        return finalTimerString
    }

    fun sendRingtone(file: File) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT, "Download " + getString(R.string.app_name) +
                    " application from here  : https://play.google.com/store/apps/details?id=" + packageName
        )
        sendIntent.putExtra(
            Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                this, "$packageName.provider", file
            )
        )
        sendIntent.type = "audio/*"
        sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        startActivity(Intent.createChooser(sendIntent, "Send Ringtone"))
    }

    override fun onDestroy() {
        try {
            mp.stop()
            mp.release()
        } catch (e: Exception) {
        } finally {
            mp.release()
        }
        super.onDestroy()
    }

    fun setRingtone(type: Int, srcfile: File) {
        val folderPath = Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + getString(R.string.app_name).replace(" ", "")
        val folder = File(folderPath)
        if (!folder.exists()) {
            folder.mkdir()
        }

        val newUri: Uri?
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, srcfile.getAbsolutePath())
        values.put(MediaStore.MediaColumns.TITLE, srcfile.getName())
        values.put(MediaStore.MediaColumns.SIZE, srcfile.length())
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)

        newUri = contentResolver.insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values)

        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE,
            newUri!!);
        Toast.makeText(this, "Set Successfully", Toast.LENGTH_SHORT).show()

    }

    /**
     * Copies srcfile into Download/<app name> and then acts on the copy: code 4 shares it, and any
     * other code registers it as a sound. Download is created first because mkdir makes only one
     * directory level, so the app folder could not be made under a missing Download.
     */
    private fun copyFile(srcfile: File, which: Int) {

        val folder = File(
            (Environment.getExternalStorageDirectory().toString() + File.separator + "Download")
        )
        if (!folder.exists()) {
            folder.mkdir()
        }
        FolderPath = Environment.getExternalStorageDirectory().toString() + File.separator + "Download" + File.separator + getString(R.string.app_name).replace(" ", "")
        val folderapp = File(FolderPath)
        if (!folderapp.exists()) {
            folderapp.mkdir()
        }
        try {
            var file2 = File(FolderPath + "/" + srcfile.name)
            if (!file2.exists()) {
                file2.delete()
            }

            file2.createNewFile()

            // Copies in 1024-byte chunks until read returns -1 at end of stream; a 2500-byte file
            // takes three writes of 1024, 1024 and 452 bytes.
            val inputStream = FileInputStream(srcfile.absolutePath)
            val outputStream = FileOutputStream(FolderPath + "/" + srcfile.name)
            val buffer = ByteArray(1024)
            var read = inputStream.read(buffer)
            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }
            inputStream.close()
            outputStream.flush()
            outputStream.close()
        } catch (e: FileNotFoundException) {
            File(FolderPath + "/" + srcfile.name).delete()
            Log.e("tag", e.message)
        } catch (e: Exception) {
            File(FolderPath + "/" + srcfile.name).delete()
            Log.e("tag", e.message)
        }

        // The next step happens only if the target file exists after the copy; a failed copy
        // was removed above.
        val file2 = File(FolderPath + "/" + srcfile.name)
        if (file2.exists()) {

            // Code 4 shares the file; any other code is passed on to setRingtoneAs.
            if (which == 4) {
                sendRingtone(file2)
            } else {
                setRingtoneAs(file2, which)
            }

        }
    }

    /**
     * Registers the file in MediaStore's internal audio table and makes it the default sound for
     * the kind chosen by which: 0 ringtone, 1 notification, and any other value alarm. The flags
     * in ContentValues and the RingtoneManager type are picked by matching branches, so they
     * agree. Every entry is titled "Ringtone" whatever the file name.
     */
    fun setRingtoneAs(file: File, which: Int) {

        Log.e("File path,", file.absolutePath)

        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, "Ringtone")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        if (which == 0) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            values.put(MediaStore.Audio.Media.IS_ALARM, false)
        } else if (which == 1) {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true)
            values.put(MediaStore.Audio.Media.IS_ALARM, false)
        } else {
            values.put(MediaStore.Audio.Media.IS_RINGTONE, false)
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
            values.put(MediaStore.Audio.Media.IS_ALARM, true)
        }

        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        //Insert it into the database
        val uri = MediaStore.Audio.Media.INTERNAL_CONTENT_URI
        // insert can return null; nothing is then set and no success is shown.
        val newUri = this.contentResolver.insert(uri, values) ?: return
        // Changing the default sound writes a system setting, which requires the WRITE_SETTINGS
        // permission to have been granted to the app.
        if (which == 0)
            RingtoneManager.setActualDefaultRingtoneUri(
                this, RingtoneManager.TYPE_RINGTONE,
                newUri
            )
        else if (which == 1)
            RingtoneManager.setActualDefaultRingtoneUri(
                this, RingtoneManager.TYPE_NOTIFICATION,
                newUri
            )
        else
            RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM,
                newUri)
        Toast.makeText(this, "Set Successfully", Toast.LENGTH_SHORT).show()

    }

    @Throws(IOException::class)
    private fun copyFile(input: InputStream, output: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        read = input.read(buffer)
        while (read != -1) {
            output.write(buffer, 0, read)
            read = input.read(buffer);
        }
    }

}
