/*
 * Looks up the three RecyclerViews of the history-two fragment layout once, at construction. It
 * binds no variables and adds no listeners.
 */
package com.galrozo.lssdjtsdk.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalderex.fsjclp.R

class LssdjtsdkFragmentHistoryTwoBinding(root: View) : ViewDataBinding(root) {
    val rcyHistory2: RecyclerView = root.findViewById(R.id.rcyHistory2)
    val rcyHistory2Second: RecyclerView = root.findViewById(R.id.rcyHistory2Second)
    val rcyHistory2Third: RecyclerView = root.findViewById(R.id.rcyHistory2Third)
}
