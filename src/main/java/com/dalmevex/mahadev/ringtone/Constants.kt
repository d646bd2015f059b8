/*
 * Holds shared constant values: date and time pattern strings, preference file names, image
 * request codes and fixed string keys.
 */
package com.dalmevex.mahadev.ringtone

object Constants {

    /*************Date/Time formats*************/
    const val DATE_FORMAT = "dd/MM/yyyy"
    /**
     * The server patterns use HH, a 24-hour clock, while DISPLAY_DATETIME uses hh with the a
     * marker, a 12-hour clock with AM/PM.
     */
    const val SERVER_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    /**
     * 'at' is quoted so it is printed as literal text and not read as pattern letters.
     */
    const val DISPLAY_DATETIME = "MMM dd,yyyy 'at' hh:mm:a"
    const val DISPLAY_DATE = "MMM dd,yyyy"
    const val SERVER_DATE_FORMAT = "yyyy-MM-dd"

    const val PREFERENCE_NAME = "MyCommonLib"
    const val CHILD_PREFERENCE_NAME = "Childdata"
    const val REQUEST_IMAGE_CAMERA = 3
    const val REQUEST_IMAGE_CAPTURE = 4
    const val ENTER_OTP_FROM_FORGOT = "forgotPass"
    const val FACEBOOK = "FACEBOOK"
    const val GOOGLE = "GOOGLE"
    const val LOGIN = "LOGIN"
    const val SOCIAL_LOGIN = "SOCIAL_LOGIN"
    const val API_CONSTANT = "API_CONSTANT"
    const val USER_TYPE_STUDENT = "student"
    const val MALE = "Male"
    const val FEMALE = "Female"
    const val INTENT_SOCIAL_DATA = "socialData"
    const val DEVICE_TYPE = "Android"

}
