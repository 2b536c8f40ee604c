/*
 * Binds the web-view layout. WebViewActivity loads its page into the one WebView this binding
 * holds.
 */
package com.dalderex.fsjclp.databinding

import android.view.View
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.dalderex.fsjclp.R

class ActivityWebViewBinding(root: View) : ViewDataBinding(root) {
    val webView: WebView = root.findViewById(R.id.webView)
}
