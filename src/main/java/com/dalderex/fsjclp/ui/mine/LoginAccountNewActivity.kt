/*
 * Shows the account-login screen. Its create-account link opens CreateAccountActivity on top, so
 * leaving sign-up with Back returns here.
 */
package com.dalderex.fsjclp.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.ActivityLoginAccountNewBinding

class LoginAccountNewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoginAccountNewBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_account_new)
        binding.tvCreateAccount.setOnClickListener { startActivity(Intent(this, CreateAccountActivity::class.java)) }
    }
}
