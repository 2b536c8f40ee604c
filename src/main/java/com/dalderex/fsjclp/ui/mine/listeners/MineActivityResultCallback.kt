/*
 * Shows an interstitial ad whenever a screen opened through MineFragment's launcher returns. The
 * result itself is not inspected.
 */
package com.dalderex.fsjclp.ui.mine.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ad.AdManager
import com.dalderex.fsjclp.ui.mine.MineFragment

class MineActivityResultCallback(
    private val fragment: MineFragment
) : ActivityResultCallback<ActivityResult> {
    
    override fun onActivityResult(result: ActivityResult?) {
        // requireContext throws if the fragment is detached, so the isAdded check comes first.
        if (fragment.isAdded) {
            AdManager.getInstance().showAd(fragment.requireContext(), 9, "我的二级页面返回插屏", null)
        }
    }
}
