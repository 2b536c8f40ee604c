/*
 * Opens WebViewActivity with the extra "type" set to 1. It goes through the fragment's launcher,
 * so the result callback runs when the screen returns.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.content.Intent
import android.view.View
import com.dalderex.fsjclp.ui.WebViewActivity
import com.dalderex.fsjclp.ui.mine.MineFragment

class MineWebViewListener(
    private val fragment: MineFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        val intent = Intent(fragment.requireContext(), WebViewActivity::class.java)
        intent.putExtra("type", 1)
        fragment.launcher.launch(intent)
    }
}
