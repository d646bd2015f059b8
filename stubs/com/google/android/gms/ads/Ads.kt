/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): it serves no ad.
 * AdView is an empty View that layouts can hold, and the old InterstitialAd is never loaded.
 */
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}

object MobileAds {
    fun initialize(context: Context, applicationCode: String) {}
}

class AdView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    fun loadAd(request: AdRequest) {}
}

class InterstitialAd(context: Context) {
    var adUnitId: String? = null
    /**
     * Always false here, unlike the real SDK, where it becomes true once an ad loads.
     */
    val isLoaded: Boolean get() = false

    fun loadAd(request: AdRequest) {}

    fun show() {}
}

class LoadAdError(private val message: String) {
    override fun toString(): String = message
}
