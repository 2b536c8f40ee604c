/*
 * Opens LoginAccountNewActivity and finishes the current login screen. Because of the finish,
 * pressing back does not return to this screen.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.content.Intent
import android.view.View
import com.dalderex.fsjclp.ui.mine.LoginAccountNewActivity
import com.dalderex.fsjclp.ui.mine.LoginActivity

class LoginSwitchAccountListener(
    private val activity: LoginActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val intent = Intent(activity, LoginAccountNewActivity::class.java)
        activity.startActivity(intent)
        activity.finish()
    }
}
