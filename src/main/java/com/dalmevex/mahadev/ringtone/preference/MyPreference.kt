package com.dalmevex.mahadev.ringtone.preference

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64InputStream
import android.util.Base64OutputStream
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

object MyPreference {

    var mSharedPref: SharedPreferences? = null

    /**
     * Only the first call opens the file; later calls keep the existing instance whatever context
     * they pass.
     */
    fun init(context: Context) {

        if (mSharedPref == null) mSharedPref =
            context.getSharedPreferences("MyCommonLib", Context.MODE_PRIVATE)
    }

    fun clearAllData() {

        // Throws if init has not been called yet, as do the other methods using mSharedPref.
        val mEditor = mSharedPref!!.edit()
        mEditor.clear()
        mEditor.apply()
    }


    /**
     * Stores a serializable object in the preferences as a Base64 string.
     * The class of the object needs to implement Serializable.
     *
     * @param key
     * @param myObj
     */
    fun setBeanValue(key: String, myObj: Any) {
        val mEditor = mSharedPref!!.edit()
        val bArrayOS = ByteArrayOutputStream()

        try {
            val objectOS = ObjectOutputStream(bArrayOS)
            objectOS.writeObject(myObj)
            // Bytes are taken before close; ByteArrayOutputStream keeps its data either way.
            val byteArr = bArrayOS.toByteArray()

            objectOS.close()
            bArrayOS.close()

            val outputStream = ByteArrayOutputStream()
            val base64OutputStream = Base64OutputStream(outputStream, 0)
            base64OutputStream.write(byteArr)
            // Closing the Base64 stream flushes the final padded block, so it must precede
            // toByteArray.
            base64OutputStream.close()
            outputStream.close()

            val encryptedStr = outputStream.toByteArray()

            // An IOException skips this write silently, leaving any earlier value under key.
            mEditor.putString(key, String(encryptedStr)).apply()
        } catch (e: IOException) {
        }

    }

    /**
     * Reads back an object stored with [setBeanValue].
     * Returns "" when the key is missing and null when the stored value is empty or unreadable.
     *
     * @param key
     */
    fun getBeanValue(key: String): Any? {
        // A missing key yields "" rather than null, so callers must check the type of the result.
        if (!mSharedPref!!.contains(key))
            return ""
        val serializedStr = mSharedPref!!.getString(key, "")!!
        val byteArr = serializedStr.toByteArray()
        if (byteArr.isEmpty()) return null


        val inputStream = ByteArrayInputStream(byteArr)
        val base64InputStream = Base64InputStream(inputStream, 0)

        var objectIS: ObjectInputStream? = null

        // If reading fails, null is returned.
        var `object`: Any? = null

        try {
            objectIS = ObjectInputStream(base64InputStream)

            `object` = objectIS.readObject()
        } catch (e: IOException) {
        } catch (e: ClassNotFoundException) {
        }

        try {
            objectIS?.close()
        } catch (e: IOException) {
        }

        return `object`
    }
}
