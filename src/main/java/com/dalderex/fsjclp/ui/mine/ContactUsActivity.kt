/*
 * Shows the contact page. Its email row gets a ContactCopyClickListener with the email from a
 * string resource and a fixed label.
 */
package com.dalderex.fsjclp.ui.mine

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.ActivityContactUsBinding
import com.dalderex.fsjclp.ui.mine.listeners.ContactCopyClickListener

class ContactUsActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityContactUsBinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        // The address comes from R.string.mine_contact_email, so changing it only needs the
        // resource to change.
        binding.llEmail.setOnClickListener(ContactCopyClickListener(this, getString(R.string.mine_contact_email), "客服邮箱"))
    }
}
