/*
 * Two compile-time string constants, kept in one object for shared reference.
 */
package com.dalmevex.mahadev.ringtone.preference

object PrefKey {
    const val APP_CONSTANT = "app_constant"
    const val USER_DETAIL = "userDetail"
}
