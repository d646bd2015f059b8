/*
 * Robolectric tests run against the real application object. The stored-value store is reset and
 * then rebuilt through the app's onCreate before it is written, read and cleared. The Utils
 * helpers are checked on fixed inputs, with the density qualifier and the shadowed connectivity
 * service fixing the device state each helper reads.
 */
package com.dalmevex.mahadev.ringtone

import android.content.Context
import android.net.ConnectivityManager
import com.dalmevex.mahadev.ringtone.preference.MyPreference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar
import java.util.TimeZone

/** MyPreference as AppBase sets it up, and the Utils helpers. */
@RunWith(RobolectricTestRunner::class)
class StoredValuesAndUtilsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun storedValuesRoundTripAndClear() {
        // Nulling the shared preferences first makes the test depend on onCreate to set them
        // again; without that call the later !! would throw.
        MyPreference.mSharedPref = null
        app.onCreate()
        MyPreference.setBeanValue("names", arrayListOf("om", "jai shiv"))
        assertEquals(arrayListOf("om", "jai shiv"), MyPreference.getBeanValue("names"))
        // An absent key reads as an empty string, while a raw string not written by setBeanValue
        // reads as null.
        assertEquals("", MyPreference.getBeanValue("missing"))
        MyPreference.mSharedPref!!.edit().putString("corrupt", "not a stored value").commit()
        assertNull(MyPreference.getBeanValue("corrupt"))
        MyPreference.clearAllData()
        assertEquals("", MyPreference.getBeanValue("names"))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun utilsHelpers() {
        assertEquals("ab, c", Utils.removeArrayBrace("[a.b, c]"))
        // xxhdpi means a density of 3, so 10 dp becomes 30 px, and 30 px converts back to 10 dp.
        assertEquals(30f, Utils.convertDpToPixel(10f, app), 0f)
        assertEquals(10f, Utils.convertPixelsToDp(30f, app), 0f)
        val today = Calendar.getInstance().apply { time = Utils.getTodayDate() }
        val now = Calendar.getInstance()
        assertEquals(now[Calendar.DAY_OF_YEAR], today[Calendar.DAY_OF_YEAR])
        // getTodayDate must land on today's midnight, with no leftover seconds or milliseconds.
        assertEquals(0L, today.timeInMillis % (60 * 1000L))
        assertEquals(0, today[Calendar.HOUR_OF_DAY])
        assertEquals(TimeZone.getDefault().id, Utils.getCurrentTimeZone())
        assertTrue(Utils.isEmailValid("om@shiv.in"))
        assertFalse(Utils.isEmailValid("om shiv"))
        assertFalse(Utils.isEmailValid(""))
    }

    @Test
    fun checkForInternetFollowsTheActiveNetwork() {
        assertTrue(Utils.checkForInternet(app))
        // Robolectric starts with a connected active network, so removing it must turn the check
        // false.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertFalse(Utils.checkForInternet(app))
    }
}
