/*
 * Shows a fixed "already the latest version" toast on every click.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import android.view.View
import com.dalderex.fsjclp.ui.mine.MineFragment
import app.util.ScreenUtils

class MineCheckUpdateListener(
    private val fragment: MineFragment
) : View.OnClickListener {
    
    override fun onClick(v: View?) {
        ScreenUtils.showToast(fragment.activity, "已经是最新版本了！")
    }
}
