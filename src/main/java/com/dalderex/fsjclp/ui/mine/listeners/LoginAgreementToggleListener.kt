/*
 * Flips the activity's agreed flag and copies it to the agreement icon. agreed is updated before
 * refreshSubmitState, so the refresh sees the new value.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.view.View
import com.dalderex.fsjclp.ui.mine.LoginActivity

class LoginAgreementToggleListener(
    private val activity: LoginActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        activity.agreed = !activity.agreed
        activity.binding().ivAgreement.isSelected = activity.agreed
        activity.refreshSubmitState()
    }
}
