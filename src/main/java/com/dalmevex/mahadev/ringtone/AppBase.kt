/*
 * Initializes MyPreference with the application context once, when the app process starts.
 */
package com.dalmevex.mahadev.ringtone

import android.app.Application
import com.dalmevex.mahadev.ringtone.preference.MyPreference

class AppBase : Application() {
    override fun onCreate() {
        super.onCreate()
        MyPreference.init(applicationContext)
    }
}
