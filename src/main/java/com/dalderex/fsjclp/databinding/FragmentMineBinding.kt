/*
 * Gives the Mine screen's code and tests typed access to six TextView rows, each looked up by id
 * once, when the binding is built from its root view.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class FragmentMineBinding(root: View) : ViewDataBinding(root) {
    /**
     * findViewById gives null for an id the root lacks, and assigning that null to a non-null
     * TextView throws here.
     */
    val tvCheckUpdate: TextView = root.findViewById(R.id.tvCheckUpdate)
    val tvSecretSetting: TextView = root.findViewById(R.id.tvSecretSetting)
    val tvSuggestion: TextView = root.findViewById(R.id.tvSuggestion)
    val tvAgreement: TextView = root.findViewById(R.id.tvAgreement)
    val tvLogin: TextView = root.findViewById(R.id.tvLogin)
    val tvContactUs: TextView = root.findViewById(R.id.tvContactUs)
}
