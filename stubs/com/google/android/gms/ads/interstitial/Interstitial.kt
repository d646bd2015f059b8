/*
 * Stand-in for the Google Mobile Ads interstitial API (an ad service, not rebuilt here): load
 * never has an ad and answers onAdFailedToLoad at once.
 */
package com.google.android.gms.ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            // Fails at once inside load, while the real SDK answers asynchronously.
            callback.onAdFailedToLoad(LoadAdError("No ad: ads are not served by this build ($adUnitId)"))
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
