/*
 * Binds the history activity's root view and exposes no child views.
 */
package com.galrozo.lssdjtsdk.databinding

import android.view.View
import androidx.databinding.ViewDataBinding

class LssdjtsdkHistoryActivityBinding(root: View) : ViewDataBinding(root)
