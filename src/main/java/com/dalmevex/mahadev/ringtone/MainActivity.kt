/*
 * Shows the main layout, builds a loading dialog that it does not show, and can register an audio
 * file as the device's default ringtone. The companion fields are static, so the list, counter and
 * interstitial ad they hold are shared by every instance and outlive any single activity. That is
 * why the tests reset them before each run.
 */
package com.dalmevex.mahadev.ringtone

import android.app.ProgressDialog
import android.content.ContentValues
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.io.File

/**
 * Hosts the navigation graph (FirstFragment, then SecondFragment) and keeps the listing that both
 * fragments share.
 */
class MainActivity : AppCompatActivity() {
    /**
     * Null until onCreate builds it; onCreate leaves it hidden.
     */
    var progressDialog: ProgressDialog? = null

    companion object {
        var FILELIST = ArrayList<String>()
        var RINGCOUNTER: Int = 0
        var mInterstitialAd: InterstitialAd? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // setCancelable(false) means a back press can't dismiss it, so only code can close it once
        // shown.
        progressDialog = ProgressDialog(this)
        progressDialog?.setTitle(getString(R.string.loading))
        progressDialog?.setMessage("Application is loading, please wait")
        progressDialog?.setCancelable(false)
    }

    /**
     * Adds the file to MediaStore as a ringtone and makes it the default ringtone.
     */
    fun setRingtones(file: File) {
        // The row is marked as a ringtone only, with the fixed title "Ringtone" and MIME type
        // audio/mp3 whatever the file holds. DATA is the file's absolute path.
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DATA, file.absolutePath)
        values.put(MediaStore.MediaColumns.TITLE, "Ringtone")
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3")
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true)
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false)
        values.put(MediaStore.Audio.Media.IS_ALARM, false)
        values.put(MediaStore.Audio.Media.IS_MUSIC, false)
        // insert returns the new row's content URI, which becomes the default ringtone. When
        // insert returns null, the method stops with no toast and leaves the default unchanged.
        val newUri = contentResolver.insert(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, values) ?: return
        RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri)
        Toast.makeText(this, "Set Successfully", Toast.LENGTH_SHORT).show()
    }
}
