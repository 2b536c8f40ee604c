/*
 * Runs the sign-up screen. onCreate binds the layout and passes this activity to the agreement,
 * submit and agreement-page listeners, which reach its views through binding. setSubmitting marks
 * when a register request starts and ends.
 */
package com.dalderex.fsjclp.ui.mine

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.ActivityCreateAccountBinding
import com.dalderex.fsjclp.ui.mine.listeners.CreateAccountAgreementToggleListener
import com.dalderex.fsjclp.ui.mine.listeners.CreateAccountSubmitListener
import com.dalderex.fsjclp.ui.mine.listeners.CreateAccountWebViewListener

class CreateAccountActivity : Activity() {
    /**
     * This is assigned first thing in onCreate. Any listener or setSubmitting call that uses it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCreateAccountBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_account)
        binding.ivAgreement.setOnClickListener(CreateAccountAgreementToggleListener(this))
        binding.btnSubmit.setOnClickListener(CreateAccountSubmitListener(this))
        binding.tvAgreement.setOnClickListener(CreateAccountWebViewListener(this))
    }

    /** While a register request runs, the submit button is disabled. */
    fun setSubmitting(submitting: Boolean) {
        // The button stays disabled until setSubmitting(false) is called, so a second tap cannot
        // send a second register request in the meantime.
        binding.btnSubmit.isEnabled = !submitting
        binding.btnSubmit.text = if (submitting) "注册中…" else "注册"
    }
}
