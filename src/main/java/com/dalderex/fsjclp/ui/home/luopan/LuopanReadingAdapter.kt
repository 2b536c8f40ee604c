/*
 * Shows ReadingEntry rows as a title and a display line. The fragment fills items directly and
 * calls notifyDataSetChanged itself; the adapter only binds whatever the list holds.
 */
package com.dalderex.fsjclp.ui.home.luopan

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.ReadingEntry
import com.dalderex.fsjclp.R

class LuopanReadingAdapter : RecyclerView.Adapter<LuopanReadingAdapter.VH>() {

    /**
     * Shared mutable list; the fragment clears and refills it in place.
     */
    val items: MutableList<ReadingEntry> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val e = items[position]
        holder.titleView.text = e.title
        val d = e.display
        holder.displayView.text = if (d.isNotEmpty()) d else ""
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_luopan_reading, parent, false)
        return VH(view)
    }

    /**
     * Both text views are found once per inflated row and reused on every bind.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvTitle)
        val displayView: TextView = itemView.findViewById(R.id.tvDisplay)
    }
}
