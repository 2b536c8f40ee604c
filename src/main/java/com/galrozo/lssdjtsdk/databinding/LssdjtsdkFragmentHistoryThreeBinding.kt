/*
 * Holds the rcyHistoryThree RecyclerView of the history-three fragment layout, looked up once at
 * construction.
 */
package com.galrozo.lssdjtsdk.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.dalderex.fsjclp.R

class LssdjtsdkFragmentHistoryThreeBinding(root: View) : ViewDataBinding(root) {
    val rcyHistoryThree: RecyclerView = root.findViewById(R.id.rcyHistoryThree)
}
