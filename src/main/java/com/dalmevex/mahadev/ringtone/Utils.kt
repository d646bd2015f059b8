package com.dalmevex.mahadev.ringtone

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Patterns
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object Utils {
    private var dialog: Dialog? = null

    /**
     * Returns the start of today in the default time zone, with all time fields set to zero.
     */
    fun getTodayDate(): Date {
        val today = Calendar.getInstance()
        today[Calendar.HOUR_OF_DAY] = 0
        today[Calendar.MINUTE] = 0
        today[Calendar.SECOND] = 0
        today[Calendar.MILLISECOND] = 0
        return today.time
    }


    fun getCurrentTimeZone(): String {
        val tz = TimeZone.getDefault()
        return tz.id
    }

    var lastClickTime: Long = 0

    fun convertDpToPixel(dp: Float, context: Context): Float {
        // densityDpi/160 is the dp scale factor; on a 480 dpi screen 10 dp gives 30 px.
        return dp * (context.resources.displayMetrics.densityDpi / 160f)
    }

    fun removeArrayBrace(message: String): String {
        // Strips every "[", "]" and ".", for example "[a.b]" becomes "ab"; dots inside the text
        // are lost too.
        return message.replace("[", "").replace("]", "").replace(".", "")
    }

    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources.displayMetrics.densityDpi / 160f)
    }

    fun checkForInternet(context: Context): Boolean {

        // get the connectivity manager service
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // if the android version is equal to M
        // or greater we need to use the
        // NetworkCapabilities to check what type of
        // network has the internet connection
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // Returns a Network object corresponding to
            // the currently active default data network.
            val network = connectivityManager.activeNetwork ?: return false

            // Representation of the capabilities of an active network.
            val activeNetwork =
                connectivityManager.getNetworkCapabilities(network) ?: return false

            // Only Wi-Fi and cellular count as online; Ethernet, VPN-only and other transports
            // return false, and validated internet access is not checked.
            when {
                // Indicates this network uses a Wi-Fi transport,
                // or WiFi has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                // Indicates this network uses a Cellular transport. or
                // Cellular has network connectivity
                activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true

                // else return false
                else -> false
            }
        } else {
            // if the android version is below M
            @Suppress("DEPRECATION") val networkInfo =
                connectivityManager.activeNetworkInfo ?: return false
            // Before API 23 this uses the deprecated NetworkInfo, and any connected type counts.
            @Suppress("DEPRECATION") return networkInfo.isConnected
        }
    }

    /**
     * Uses the platform's loose email pattern; an empty string does not match.
     */
    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

}
