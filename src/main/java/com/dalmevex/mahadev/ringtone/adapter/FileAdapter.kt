/*
 * Binds a list of file name strings into RecyclerView rows, one data-bound row layout per entry.
 * Each row shows the name with mp3 text removed, and a tap on its name text goes to the optional
 * listener as the row's position.
 */
package com.dalmevex.mahadev.ringtone.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dalmevex.mahadev.ringtone.R
import com.dalmevex.jaybhimringtones.databinding.RawitemBinding

class FileAdapter(private val itemlist: MutableList<String>, private val click: CLickListner?) :
    RecyclerView.Adapter<FileAdapter.ViewHolder>() {
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):ViewHolder {
        context = parent.context
        val binding: RawitemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.rawitem,
            parent,
            false
        )
        Log.e("Item COunt",itemlist.size.toString())
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return itemlist.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Every ".mp3" is removed first, then any "mp3" left, so "song.mp3" shows as "song" and
        // "mp3tune" as "tune".
        val string=itemlist[position].replace(".mp3","").replace("mp3","")

        holder.binding.filename =string
        Log.e("holder.binding.filename",itemlist[position])
        holder.binding.txtFilename.setOnClickListener {
            // The position is read at tap time, not bind time, so shifts after binding are
            // reflected.
            click?.OnItemClickListener(holder.adapterPosition)
        }
    }


    class ViewHolder(val binding: RawitemBinding):RecyclerView.ViewHolder(binding.root) {
    }

}
