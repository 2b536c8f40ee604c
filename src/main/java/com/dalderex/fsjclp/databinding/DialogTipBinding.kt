/*
 * Binds the tip dialog: a title, a content text, and cancel and confirm buttons that are all plain
 * TextViews.
 */
package com.dalderex.fsjclp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class DialogTipBinding(root: View) : ViewDataBinding(root) {
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val tvContent: TextView = root.findViewById(R.id.tvContent)
    val btnCancel: TextView = root.findViewById(R.id.btnCancel)
    val btnConfirm: TextView = root.findViewById(R.id.btnConfirm)

    companion object {
        // Unlike DialogPermissionBinding.inflate, this lets the caller choose the parent and
        // whether to attach. When attachToParent is true, the root is added to the parent straight
        // away. With a null parent, the root gets no layout params from a parent.
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogTipBinding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_tip, parent, attachToParent)
    }
}
