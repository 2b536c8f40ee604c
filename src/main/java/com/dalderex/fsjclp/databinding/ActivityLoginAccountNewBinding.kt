/*
 * Binds the account-login layout. Its single view is the link that LoginAccountNewActivity uses to
 * open CreateAccountActivity.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class ActivityLoginAccountNewBinding(root: View) : ViewDataBinding(root) {
    val tvCreateAccount: TextView = root.findViewById(R.id.tvCreateAccount)
}
