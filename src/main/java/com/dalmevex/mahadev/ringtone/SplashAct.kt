/*
 * Shows a splash screen with two buttons, one opening the app's store listing and one starting
 * MainActivity, and preloads an interstitial ad. Back presses alternate: the first shows the
 * interstitial if it has loaded and stays on this screen, and the next one leaves.
 */
package com.dalmevex.mahadev.ringtone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class SplashAct : AppCompatActivity() {

    private lateinit var mInterstitialAd: InterstitialAd

    companion object {
        /**
         * Kept in the companion object, so the back-press state is shared by every instance and
         * survives the activity being recreated within the same process.
         */
        var count: Int = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.splash)

        MobileAds.initialize(this, getString(R.string.app_ad_unit_id))
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.full_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())


        findViewById<AppCompatButton>(R.id.button1).setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        }
        findViewById<AppCompatButton>(R.id.button2).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onBackPressed() {
        // An odd-numbered press only tries the ad. If the ad has not loaded, this press does
        // nothing visible except write a log line, and the user must press again to leave.
        if (count == 0) {
            count = 1

            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
        } else {
            count = 0
            super.onBackPressed()
        }
    }
}
