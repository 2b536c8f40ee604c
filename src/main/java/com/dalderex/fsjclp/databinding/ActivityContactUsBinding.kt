/*
 * Binds the contact-us layout. ContactUsActivity gives its email row a ContactCopyClickListener.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class ActivityContactUsBinding(root: View) : ViewDataBinding(root) {
    val llEmail: LinearLayout = root.findViewById(R.id.llEmail)
}
