/*
 * Shows the secret-settings screen: onCreate only inflates activity_secret_setting and adds no
 * logic.
 */
package com.dalderex.fsjclp.ui.sdkInfo

import android.app.Activity
import android.os.Bundle
import com.dalderex.fsjclp.R

class SecretSettingActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secret_setting)
    }
}
