/*
 * Opens SecretSettingActivity through the fragment's launcher, so the launcher's result callback
 * runs when that screen returns.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.content.Intent
import android.view.View
import com.dalderex.fsjclp.ui.mine.MineFragment
import com.dalderex.fsjclp.ui.sdkInfo.SecretSettingActivity

class MineSecretSettingListener(
    private val fragment: MineFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), SecretSettingActivity::class.java)
        fragment.launcher.launch(intent)
    }
}
