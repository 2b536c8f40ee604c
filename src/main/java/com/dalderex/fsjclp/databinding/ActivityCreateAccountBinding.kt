/*
 * Binds the create-account layout and looks up each view once, when it is constructed.
 * CreateAccountActivity gives the agreement icon, the submit button and the agreement text their
 * listeners. Its setSubmitting method changes the button's enabled state and text.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class ActivityCreateAccountBinding(root: View) : ViewDataBinding(root) {
    val ivAgreement: ImageView = root.findViewById(R.id.ivAgreement)
    val etAccount: EditText = root.findViewById(R.id.etAccount)
    val etPassword: EditText = root.findViewById(R.id.etPassword)
    val etConfirmPassword: EditText = root.findViewById(R.id.etConfirmPassword)
    val btnSubmit: Button = root.findViewById(R.id.btnSubmit)
    val tvAgreement: TextView = root.findViewById(R.id.tvAgreement)
}
