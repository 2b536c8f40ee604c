/*
 * Holds the rcyHistory RecyclerView of the history-one fragment layout, found by id at
 * construction.
 */
package com.galrozo.lssdjtsdk.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalderex.fsjclp.R

class LssdjtsdkFragmentHistoryOneBinding(root: View) : ViewDataBinding(root) {
    val rcyHistory: RecyclerView = root.findViewById(R.id.rcyHistory)
}
