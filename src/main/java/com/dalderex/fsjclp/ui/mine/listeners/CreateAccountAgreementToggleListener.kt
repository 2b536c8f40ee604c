/*
 * Flips the selected state of the agreement icon on each click. That state is what the submit
 * listener reads as agreement.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.view.View
import com.dalderex.fsjclp.ui.mine.CreateAccountActivity

class CreateAccountAgreementToggleListener(
    private val activity: CreateAccountActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        activity.binding.ivAgreement.isSelected = !activity.binding.ivAgreement.isSelected
    }
}
