/*
 * Binds a string list and an optional click listener onto a RecyclerView from data-binding
 * layouts. Each time a non-null list is set, the view gets a vertical LinearLayoutManager and a
 * new FileAdapter built from that list and listener.
 */
package com.dalmevex.mahadev.ringtone

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalmevex.mahadev.ringtone.adapter.CLickListner
import com.dalmevex.mahadev.ringtone.adapter.FileAdapter

class BindAdapters {

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["bind:filelist", "bind:click"], requireAll = false)
        fun bindFileList(
            view: RecyclerView,
            list: MutableList<String>?,
            click: CLickListner?
        ) {
            // use a linear layout manager
            list?.let {
                // With a null list nothing is changed and the view keeps its old adapter;
                // requireAll = false lets the binding call this with either attribute alone.
                view.layoutManager = LinearLayoutManager(view.context)
                view.isNestedScrollingEnabled = false
                // specify an viewAdapter
                view.adapter = FileAdapter(it, click)
            }
        }
    }

}
