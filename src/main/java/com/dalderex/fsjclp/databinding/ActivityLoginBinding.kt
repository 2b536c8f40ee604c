/*
 * Binds the phone-login layout and looks up each view once, when it is constructed. LoginActivity
 * reads etPhone for the code request and shows the countdown on tvGetCode. It fades btnLogin until
 * the user agrees, and gives the other views their listeners.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class ActivityLoginBinding(root: View) : ViewDataBinding(root) {
    val ivAgreement: ImageView = root.findViewById(R.id.ivAgreement)
    val etPhone: EditText = root.findViewById(R.id.etPhone)
    val etCode: EditText = root.findViewById(R.id.etCode)
    val tvGetCode: TextView = root.findViewById(R.id.tvGetCode)
    val btnLogin: Button = root.findViewById(R.id.btnLogin)
    val tvWxLogin: TextView = root.findViewById(R.id.tvWxLogin)
    val tvSwitchAccount: TextView = root.findViewById(R.id.tvSwitchAccount)
}
