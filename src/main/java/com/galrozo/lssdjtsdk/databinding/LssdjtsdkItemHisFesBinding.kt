/*
 * Holds the title and content TextViews of one item row, both looked up by id when the binding is
 * constructed.
 */
package com.galrozo.lssdjtsdk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class LssdjtsdkItemHisFesBinding(root: View) : ViewDataBinding(root) {
    val tvHisFesTitle: TextView = root.findViewById(R.id.tvHisFesTitle)
    val tvHisFesContent: TextView = root.findViewById(R.id.tvHisFesContent)
}
