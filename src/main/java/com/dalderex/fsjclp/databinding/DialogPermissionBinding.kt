/*
 * Binds the permission dialog's title and content texts.
 */
package com.dalderex.fsjclp.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class DialogPermissionBinding(root: View) : ViewDataBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvContent: TextView = root.findViewById(R.id.tvContent)

    companion object {
        // Inflates dialog_permission with no parent and without attaching it. The caller then
        // places the root itself, for example as a Dialog's content view.
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogPermissionBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_permission, null, false)
    }
}
