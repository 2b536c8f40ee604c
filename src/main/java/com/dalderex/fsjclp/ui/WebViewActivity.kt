/*
 * Shows a local HTML page in a WebView. The page is chosen by the integer extra "type", and
 * launcher builds and starts the intent that carries it.
 */
package com.dalderex.fsjclp.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.ActivityWebViewBinding

class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityWebViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_web_view)
        // Type 1, the only one the app passes, is the user agreement.
        if (intent.getIntExtra("type", 0) == 1) {
            // Any other type, or no extra at all (which defaults to 0), loads nothing and leaves
            // the WebView blank.
            binding.webView.loadUrl("file:///android_asset/user_agreement.html")
        }
    }

    companion object {
        /**
         * Starts from the given activity's context, so the new screen goes onto that activity's
         * task.
         */
        fun launcher(activity: Activity, type: Int) {
            val intent = Intent(activity, WebViewActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }
}
