/*
 * Opens the web view screen by calling WebViewActivity.launcher with the value 1.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.view.View
import com.dalderex.fsjclp.ui.WebViewActivity
import com.dalderex.fsjclp.ui.mine.CreateAccountActivity

class CreateAccountWebViewListener(
    private val activity: CreateAccountActivity
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        WebViewActivity.launcher(activity, 1)
    }
}
