/*
 * Callback contract for reporting the position of a clicked list row.
 */
package com.dalmevex.mahadev.ringtone.adapter

interface CLickListner {
    fun OnItemClickListener(pos:Int)
}
