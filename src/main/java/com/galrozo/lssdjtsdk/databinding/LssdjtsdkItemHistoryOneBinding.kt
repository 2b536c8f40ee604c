/*
 * Holds the single content TextView of a history-one item row, found by id at construction.
 */
package com.galrozo.lssdjtsdk.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class LssdjtsdkItemHistoryOneBinding(root: View) : ViewDataBinding(root) {
    val tvContent: TextView = root.findViewById(R.id.tvContent)
}
