/*
 * Shows the Mine screen. initView gives each of the binding's six rows a click listener. The login
 * and contact-us rows open their activities through launcher, and the result of returning from
 * either goes to MineActivityResultCallback.
 */
package com.dalderex.fsjclp.ui.mine

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dalderex.fsjclp.BR
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.FragmentMineBinding
import com.dalderex.fsjclp.ui.mine.listeners.MineActivityResultCallback
import com.dalderex.fsjclp.ui.mine.listeners.MineCheckUpdateListener
import com.dalderex.fsjclp.ui.mine.listeners.MineSecretSettingListener
import com.dalderex.fsjclp.ui.mine.listeners.MineSuggestionListener
import com.dalderex.fsjclp.ui.mine.listeners.MineWebViewListener
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment

class MineFragment : MvvmFragment<FragmentMineBinding, BaseViewModel>() {

    /** Opens the Mine screens; coming back from one shows interstitial 9. */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MineActivityResultCallback(this))

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun getBindingVariable(): Int = BR.viewModel

    /**
     * Uses the plain BaseViewModel, since this screen wires its actions as listeners rather than
     * view-model commands.
     */
    override fun createViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun initView(view: View) {
        binding.tvCheckUpdate.setOnClickListener(MineCheckUpdateListener(this))
        binding.tvSecretSetting.setOnClickListener(MineSecretSettingListener(this))
        binding.tvSuggestion.setOnClickListener(MineSuggestionListener(this))
        binding.tvAgreement.setOnClickListener(MineWebViewListener(this))
        // Login and contact-us share one launcher, so returning from either one reaches the same
        // result callback. The other four rows use listeners that receive this fragment.
        binding.tvLogin.setOnClickListener { launcher.launch(Intent(requireContext(), LoginActivity::class.java)) }
        binding.tvContactUs.setOnClickListener { launcher.launch(Intent(requireContext(), ContactUsActivity::class.java)) }
    }
}
