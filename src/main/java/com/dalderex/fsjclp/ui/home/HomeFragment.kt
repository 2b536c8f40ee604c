/*
 * Gets one city-level location fix from the Tencent location SDK and publishes the outcome through
 * the view model's locationState: first Loading, then Success or Failed. onResume, which
 * onHiddenChanged also calls when the fragment is shown again, starts a fix only when coarse and
 * fine location permissions are both held, and posts Failed otherwise. checkLocationPermission
 * checks permission and location service, shows either a tip dialog or a top-anchored explanation
 * dialog during the runtime request, and calls getLocationCity once both are ready.
 * lastLocationTime throttles getLocationCity so that repeated triggers within a second send no
 * second request.
 */
package com.dalderex.fsjclp.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.dalderex.fsjclp.BR
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.ActivityMainBinding
import com.dalderex.fsjclp.databinding.DialogPermissionBinding
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment
import com.svkj.basemvvm.base.MvvmFragment
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest
import com.yanzhenjie.permission.AndPermission
import app.ui.tipdialog.PermissionDialog
import app.ui.tipdialog.FunctionTipDialog
import app.main.home.listener.HomeFragmentObserver
import app.main.core.permission.PermissionCallback
import app.main.core.permission.PermissionChecker
import app.main.core.permission.PermissionDeniedListener
import app.main.core.permission.PermissionGrantedListener
import app.main.core.permission.LocationSettingsListener
import app.main.core.permission.OpenSettingsListener

class HomeFragment : MvvmFragment<ActivityMainBinding, HomeViewModel>() {

    var  luoPanFragment: LuoPanFragment? = null
    var zhiNanZhenFragment: ZhiNanZhenFragment? = null
    override fun getLayoutId(): Int = R.layout.activity_main

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        // Each tabLiveData change goes to a HomeFragmentObserver built around this fragment.
        // tabLiveData starts at 1, so the observer receives that value as soon as the fragment is
        // active.
        viewModel.tabLiveData.observe(this, HomeFragmentObserver(this))
    }

    override fun getBindingVariable(): Int = BR.viewModel

    override fun createViewModel(): HomeViewModel {
        return provideViewModel(HomeViewModel::class.java)
    }

    // 在 Fragment 中定义时间戳变量
    private var lastLocationTime: Long = 0//防抖时间戳; // 上次定位请求时间戳
    /**
     * Throttle example: with lastLocationTime at 10000, a call at 10600 returns because 600 <
     * 1000, while a call at 11000 proceeds and stores 11000. The timestamp is stored before the
     * isAdded check, so a call made while detached still uses up the window.
     */
    fun getLocationCity() {
        // 频率控制逻辑
        if (System.currentTimeMillis() - lastLocationTime < 1000) {
            Log.i(TAG, "getLocationCity: 过于频繁")
            return
        }
        lastLocationTime = System.currentTimeMillis()
        // Loading is posted only after both guards pass. Setting value directly means this must
        // run on the main thread.
        if (!isAdded) return
        viewModel.locationState.value=HomeViewModel.UiState.Loading
        try {
            // 1. 隐私协议同意（必须首先调用）
            TencentLocationManager.setUserAgreePrivacy(true)

            // 2. 获取定位管理器实例（使用应用上下文避免内存泄漏）
            val locationManager = TencentLocationManager.getInstance(
                requireContext().applicationContext
            )

            // 3. 配置定位请求参数
            val locationRequest = TencentLocationRequest.create().apply {
                setGpsFirst(false)    // 默认优先使用 WiFi 定位
                setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA) // 返回省市层级信息
            }
            // 4. 发起定位请求
            locationManager.requestSingleFreshLocation(
                locationRequest,
                object :
                    TencentLocationListener {
                    // The main looper passed below delivers this callback, so locationState.value
                    // can be set directly. The isAdded check drops results that arrive after the
                    // fragment has left its activity.
                    override fun onLocationChanged(
                        location: TencentLocation?,
                        error: Int,
                        reason: String?
                    ) {          // Fragment 不可见时忽略回调
                        if (!isAdded) return
                        // Success needs both error code ERROR_OK and a non-null location. A null
                        // name becomes an empty address.
                        if (error == ERROR_OK && location != null) {
                            viewModel.locationState.value = HomeViewModel.UiState.Success(
                                address = location.name ?: "",
                                longitude = location.longitude,
                                latitude = location.latitude
                            )
                        } else {
                            // A non-zero error or a null location yields Failed with the SDK's
                            // reason text, which may itself be null.
                            viewModel.locationState.value = HomeViewModel.UiState.Failed(reason)
                        }

                    }

                    // Status updates are received but not acted on, apart from the attached check.
                    override fun onStatusUpdate(
                        provider: String?,
                        status: Int,
                        description: String?
                    ) {   // Fragment 不可见时忽略状态更新
                        if (!isAdded) return
                    }
                },
                Looper.getMainLooper()
            )

        } catch (e: Exception) {
            // Fragment 不可见时忽略异常
            if (!isAdded) return
            // Any exception while configuring or starting the request becomes Failed carrying the
            // exception message.
            viewModel.locationState.value = HomeViewModel.UiState.Failed(e.message)
        }
    }


    //权限检查方法
    fun checkLocationPermission() {
        // The order of checks matters. With the permission missing and the location service off,
        // only the service tip appears. With the permission missing and the service on, the
        // request flow runs. With the permission held but the service off, the second branch shows
        // the same tip. Only with both ready does getLocationCity run directly.
        val context = requireContext()
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // 权限与定位服务均就绪后执行定位
        val callback: () -> Unit = { getLocationCity() }

        when {
            // 1. 未授予定位权限
            !PermissionChecker.hasLocationPermission(context) -> {
                if (!PermissionChecker.isLocationServiceEnabled(context)) {
                    FunctionTipDialog(context).show(
                        "提示",
                        "定位服务未开启，请在设置中开启定位服务",
                        LocationSettingsListener(context)
                    )
                    return
                }
                // onCallback is either invoked at once below or passed to the granted listener, so
                // getLocationCity runs on both routes.
                val onCallback = PermissionCallback(callback)
                // This is a second check using AndPermission's own test, which needs both coarse
                // and fine permissions. If it passes, location starts immediately with no dialog.
                if (AndPermission.hasPermissions(context, permissions)) {
                    onCallback.invoke()
                } else {
                    val preferences =
                        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE)
                    // The PermissionDenied flag in the JUZHEN_Account_DATA preferences defaults to
                    // false, so the runtime request is tried by default. Once the flag is true,
                    // the user is sent toward settings instead of being asked again.
                    val permissionDenied = preferences.getBoolean("PermissionDenied", false)

                    if (permissionDenied) {
                        FunctionTipDialog(context).show(
                                "权限使用说明",
                                "当前功能需要授予定位权限才可以正常使用",
                                OpenSettingsListener(context)
                            )
                    } else {
                        // 顶部显示权限说明弹窗，同时发起权限申请
                        val permissionDialog = PermissionDialog(context)
                        // A new PermissionDialog is created on each call. When it has no Dialog
                        // yet, one is built here around an inflated DialogPermissionBinding. The
                        // !! dereferences below need binding and dialog to be set, either here or
                        // by PermissionDialog.
                        if (permissionDialog.dialog == null) {
                            permissionDialog.binding =
                                DialogPermissionBinding.inflate(LayoutInflater.from(context))
                            val dialog = Dialog(permissionDialog.context)
                            permissionDialog.dialog = dialog
                            dialog.setContentView(permissionDialog.binding!!.root)
                            dialog.setCanceledOnTouchOutside(true)
                            dialog.setCancelable(true)
                        }
                        permissionDialog.binding!!.tvTitle.text = "权限使用说明"
                        permissionDialog.binding!!.tvContent.text = "当前功能需要授予定位权限才可以正常使用"
                        permissionDialog.dialog!!.show()
                        // The window is adjusted after show(): full width and gravity TOP, so the
                        // explanation sits at the top of the screen while the runtime request
                        // starts next.
                        val window: Window? = permissionDialog.dialog!!.window
                        if (window != null) {
                            window.setBackgroundDrawable(null)
                            val attributes = window.attributes
                            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                            attributes.gravity = Gravity.TOP
                            window.attributes = attributes
                        }
                        // The granted listener gets the explanation dialog and onCallback. The
                        // denied listener gets the context and the dialog.
                        AndPermission.with(context).runtime().permission(permissions)
                            .onGranted(PermissionGrantedListener(permissionDialog, onCallback))
                            .onDenied(PermissionDeniedListener(context, permissionDialog))
                            .start()
                    }
                }
            }
            // 2. GPS 未启用
            !PermissionChecker.isLocationServiceEnabled(requireContext()) -> {
                FunctionTipDialog(context).show("提示", "定位服务未开启，请在设置中开启定位服务",LocationSettingsListener(context))
            }
            // 3. 权限已授予且GPS启用，直接执行
            else -> getLocationCity()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Becoming visible again (hidden == false) replays the onResume logic to refresh the
        // location. Hiding does nothing.
        if (!hidden){
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Unlike checkLocationPermission, this path shows no dialog and does not check the
        // location service. It starts a fix only when both permissions are already granted.
        val context = requireContext()
        // 权限检查
        if (AndPermission.hasPermissions(
                context,
                arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            getLocationCity()
        }
        else viewModel.locationState.value =
            HomeViewModel.UiState.Failed("未授予定位权限")
    }


    companion object {
        /**
         * Compared against the error argument of onLocationChanged, where zero marks success.
         */
        const val ERROR_OK = 0
    }
}
