/*
 * Runs the phone-login screen. Tapping get-code shows a loading dialog, starts a 60-second
 * countdown, and posts the phone number and package name to sendSmsCode. The answer goes through
 * RegisterResponseCallback to LoginSmsCallback on the main thread. Login, WeChat login, the
 * agreement toggle and account switching go to listeners built with this activity. agreed,
 * loadingDialog, refreshSubmitState and setCountdown are public, so those listeners can drive
 * them.
 */
package com.dalderex.fsjclp.ui.mine

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.ActivityLoginBinding
import com.dalderex.fsjclp.manager.AccountRepository
import com.dalderex.fsjclp.manager.RegisterResponseCallback
import com.dalderex.fsjclp.ui.mine.listeners.LoginAgreementToggleListener
import com.dalderex.fsjclp.ui.mine.listeners.LoginSendCodeListener
import com.dalderex.fsjclp.ui.mine.listeners.LoginSmsCallback
import com.dalderex.fsjclp.ui.mine.listeners.LoginSwitchAccountListener
import com.dalderex.fsjclp.ui.mine.listeners.LoginWxTrackCallback
import com.svkj.lib_trackz.TrackManager

class LoginActivity : Activity() {
    val TAG = "LoginActivity"
    var agreed = false
    /**
     * Shown on every get-code tap and never dismissed in this class. It is public, so a callback
     * that holds the activity can dismiss it.
     */
    lateinit var loadingDialog: Dialog
    private lateinit var mBinding: ActivityLoginBinding
    /**
     * Holds the running timer, so that starting a new countdown or a reset can cancel it first.
     */
    private var countdown: CountDownTimer? = null

    /**
     * Gives the listeners the private binding. It is only valid after onCreate.
     */
    fun binding(): ActivityLoginBinding = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        loadingDialog = Dialog(this)
        loadingDialog.setContentView(ProgressBar(this))
        mBinding.ivAgreement.setOnClickListener(LoginAgreementToggleListener(this))
        mBinding.tvGetCode.setOnClickListener {
            loadingDialog.show()
            // The countdown starts before the request is sent, so the button is locked while the
            // request is in flight. It unlocks itself when the 60 seconds are up.
            setCountdown(60)
            val map = mapOf("phone" to mBinding.etPhone.text.toString(), "packageName" to packageName)
            // Each access to api builds a new Retrofit client and reads account.server at that
            // moment.
            AccountRepository.api.sendSmsCode(AccountRepository.createRequestBody(map))
                .enqueue(RegisterResponseCallback(LoginSmsCallback(this)))
        }
        mBinding.btnLogin.setOnClickListener(LoginSendCodeListener(this))
        mBinding.tvWxLogin.setOnClickListener { TrackManager.getInstance().wxLogin(LoginWxTrackCallback(this)) }
        mBinding.tvSwitchAccount.setOnClickListener(LoginSwitchAccountListener(this))
        // Applies the initial value of agreed, which is false, so the login button starts at half
        // alpha.
        refreshSubmitState()
    }

    /** The login button looks enabled once the agreement is accepted. */
    fun refreshSubmitState() {
        // Only the alpha changes, and the button stays enabled either way.
        mBinding.btnLogin.alpha = if (agreed) 1f else 0.5f
    }

    /** Counts [seconds] down on the get-code button, which is disabled meanwhile; -1 resets it. */
    fun setCountdown(seconds: Int) {
        // Cancelling first means two timers never write the label at the same time.
        countdown?.cancel()
        // The button is enabled only for a reset. For example, setCountdown(60) disables it and
        // setCountdown(-1) enables it again.
        mBinding.tvGetCode.isEnabled = seconds < 0
        if (seconds < 0) {
            mBinding.tvGetCode.text = "获取验证码"
            return
        }
        mBinding.tvGetCode.text = "${seconds}s"
        // Ticks once a second for seconds × 1000 ms; for example, 60 gives a 60000 ms timer.
        countdown = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up to whole seconds. 59001 ms shows 60s and 59000 ms
                // shows 59s, so any remaining time above zero shows at least 1s.
                mBinding.tvGetCode.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            // When the time runs out, the button is reset through the same path as an explicit -1.
            override fun onFinish() = setCountdown(-1)
        }.start()
    }
}
