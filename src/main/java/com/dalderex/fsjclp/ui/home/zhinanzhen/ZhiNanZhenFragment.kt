/*
 * A compass screen that turns rotation-vector readings into a smoothed heading, rotates the dial
 * image to match and shows a sector label with degrees. It also runs a magnetometer calibration
 * dialog. onResume creates the SensorManager on first use and registers the sensors, and
 * onSensorChanged sends each event to the smoothing path or the calibration path by sensor type.
 * Tapping the calibration button resets the collected-direction mask, opens the dialog, registers
 * the magnetic sensor and schedules a timeout task. Magnetic events fill the mask through
 * refreshDirectionGrid, and showCalibrationResult ends the session.
 */
package com.dalderex.fsjclp.ui.home.zhinanzhen

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.ui.throttle.ThrottleUtils
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.FragmentZhinanzhenBinding
import com.dalderex.fsjclp.ui.home.HomeViewModel
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.DialogDismissTask
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.ZhiNanZhenTimeoutTask
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.ZhiNanZhenCompassSwitchListener
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.ZhiNanZhenDismissListener
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.ZhiNanZhenParentHomeListener
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.ZhiNanZhenCloseListener
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.ZhiNanZhenStateObserver
import com.dalderex.fsjclp.ui.home.zhinanzhen.listeners.ZhiNanZhenToggleListener
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment

/**
 * The fragment is its own SensorEventListener, so one unregisterListener(this) call detaches both
 * the rotation-vector and magnetic sensors.
 */
class ZhiNanZhenFragment : MvvmFragment<FragmentZhinanzhenBinding, BaseViewModel>(), SensorEventListener {

    /**
     * This stays null when the fragment has no parent fragment or the lookup throws, and then no
     * location observer is attached.
     */
    var homeViewModel: HomeViewModel? = null

    var calibrationDialog: Dialog? = null
    var magneticSensor: Sensor? = null

    /**
     * Bit mask with bit i set once sign octant i has been seen; bitCount gives 0..8 collected
     * directions.
     */
    var collectedDirections = 0

    /**
     * Reset each time the dialog opens and set by the first result call; while it is true,
     * magnetic events are ignored and later success or timeout results are dropped.
     */
    var calibrationDone = false

    companion object {
        const val INITIAL_VALUE = 0
    }

    var sensorManager: SensorManager? = null
    var rotationSensor: Sensor? = null

    // 当前已应用的稳定显示角度
    var currentHeading = 0f

    // 指数滑动平均用的平滑后角度
    var smoothedAzimuth = INITIAL_VALUE.toFloat()

    // 平滑系数
    val smoothingFactor = 0.15f

    // 死区阈值：角度变化小于这个就不更新
    val headingThreshold = 0.5f

    // 复用的旋转矩阵与方向角数组
    val rotationMatrix = FloatArray(9)
    val orientationAngles = FloatArray(3)

    /**
     * Runs on the main looper and holds the timeout and auto-dismiss tasks; onDestroyView clears
     * every pending callback.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // 校准对话框打开 30 秒后执行的延迟任务
    val timeoutMillis = 30000L

    var paused = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_zhinanzhen
    }

    override fun createViewModel(): BaseViewModel {
        return provideViewModel(BaseViewModel::class.java)
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun initView(view: View?) {
        // 尝试获取 HomeViewModel（如果能从 parentFragment 获取则使用父 ViewModel 的状态）
        try {
            val parent = requireParentFragment()
            val activity = requireActivity()

            // The ViewModel is scoped to the parent fragment, so this gets the parent's shared
            // instance; requireParentFragment throws when the fragment isn't nested, which the
            // catch turns into null.
            homeViewModel = ViewModelProviders.of(
                parent,
                ViewModelProvider.AndroidViewModelFactory(activity.application)
            ).get(HomeViewModel::class.java)
        } catch (e: Exception) {
            homeViewModel = null
        }

        // Clicks are throttled; the session state is reset first so bits from an earlier dialog
        // don't count toward this one.
        ThrottleUtils.setThrottledOnClickListener(mViewDataBinding.llLuoPanJiaoZhun, onClick = {
            val ctx = context ?: return@setThrottledOnClickListener

            collectedDirections = 0
            calibrationDone = false

            val inflater = LayoutInflater.from(ctx)
            val dialogView = inflater.inflate(R.layout.dialog_luopan_calibration, null)

            val dialog = Dialog(ctx)
            calibrationDialog = dialog

            // 关闭按钮
            dialogView.findViewById<TextView>(R.id.tv_close).setOnClickListener(
                ZhiNanZhenCloseListener(
                    this@ZhiNanZhenFragment
                )
            )

            dialog.setContentView(dialogView)
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnDismissListener(
                ZhiNanZhenDismissListener(
                    this@ZhiNanZhenFragment
                )
            )

            // 设置对话框宽度为屏幕宽度减去两侧 20dp 边距
            val window = dialog.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setGravity(Gravity.CENTER)

                val metrics = ctx.resources.displayMetrics
                // Converts 20dp to pixels with rounding, e.g. density 3 gives 60.5, so 60 px, and
                // a 1080 px screen gets a 960 px wide dialog.
                val margin = (20 * metrics.density + 0.5f).toInt()
                val layoutParams = window.attributes
                layoutParams.width = metrics.widthPixels - margin * 2
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                window.attributes = layoutParams
            }

            dialog.show()

            // 注册传感器（惰性初始化）
            if (magneticSensor == null) {
                magneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
            }
            magneticSensor?.let { sensor ->
                sensorManager?.registerListener(
                    this@ZhiNanZhenFragment,
                    sensor,
                    SensorManager.SENSOR_DELAY_GAME
                )
            }

            refreshDirectionGrid()

            mainHandler.postDelayed(
                ZhiNanZhenTimeoutTask(
                    this@ZhiNanZhenFragment
                ), timeoutMillis
            )

        })
        mViewDataBinding.compassSwitch.setOnCheckedChangeListener(
            ZhiNanZhenCompassSwitchListener(
                this
            )
        )

        mViewDataBinding.toggleButton.setOnClickListener(ZhiNanZhenToggleListener(this))
        mViewDataBinding.homeButton.setOnClickListener(
            ZhiNanZhenParentHomeListener(
                this
            )
        )
        // Bound to viewLifecycleOwner so the observer stops with the view, not the fragment.
        homeViewModel?.locationState?.observe(viewLifecycleOwner, ZhiNanZhenStateObserver(this))
    }

    override fun initData() {
        // 初始化方向信息显示
        updateDirectionText(0.0f)
    }

    /**
     * 显示校准结果：成功、超时或直接关闭对话框
     */
    fun showCalibrationResult(success: Boolean, timedOut: Boolean) {
        // Success can arrive from both the magnetic events and onAccuracyChanged, so this guard
        // makes only the first result count until the dialog is reopened; a plain close always
        // goes through.
        if (calibrationDone && (success || timedOut)) return
        // Set even for a plain close, which also stops further magnetic sampling.
        calibrationDone = true

        val dialog = calibrationDialog ?: return

        val tvStatus = dialog.findViewById<TextView>(R.id.tv_status)
        val tvClose = dialog.findViewById<TextView>(R.id.tv_close)

        // On success the dialog closes on its own after 800 ms. On timeout it stays open with
        // retry text. Any other call dismisses it at once.
        if (success) {
            tvStatus?.text = "校准完成 ✓"
            tvStatus?.setTextColor(Color.parseColor("#B8781D"))

            // 更改按钮文案
            tvClose?.text = "完成"

            // 0.8 秒后自动关闭
            mainHandler.postDelayed(DialogDismissTask(dialog), 800)
        } else if (timedOut) {
            tvStatus?.text = "校准超时，请重试"

            tvClose?.text = "关闭"
        } else {
            dialog.dismiss()
        }
    }

    /**
     * 更新网格显示
     */
    fun refreshDirectionGrid() {
        val dialog = calibrationDialog ?: return
        // For example, a mask of 0b1011 counts 3 and the header reads 已采集 3/8 个方向.
        val count = Integer.bitCount(collectedDirections)

        val tvHeader = dialog.findViewById<TextView>(R.id.tv_grid_header)
        tvHeader?.text = "已采集 $count/8 个方向"

        // 更新每个格子
        val gridIds = intArrayOf(
            R.id.grid_0, R.id.grid_1, R.id.grid_2, R.id.grid_3,
            R.id.grid_4, R.id.grid_5, R.id.grid_6, R.id.grid_7
        )
        // Cell i shows bit i, so the order of gridIds must match the octant numbering used in
        // onSensorChanged.
        for (i in gridIds.indices) {
            val cell = dialog.findViewById<View>(gridIds[i])
            cell?.setBackgroundResource(
                if ((collectedDirections and (1 shl i)) != 0) R.drawable.bg_grid_collected
                else R.drawable.bg_grid_pending
            )
        }
    }

    /**
     * 根据角度更新方向文本
     */
    fun updateDirectionText(compassDegree: Float) {
        // Maps any angle into [0, 360), e.g. -30 becomes 330, which is 北偏西; the degrees text still
        // prints the raw input truncated.
        val degree = (compassDegree % 360.0 + 360.0) % 360.0

        // Sixteen 22.5° sectors centered on each compass point; north spans the 0/360 seam, so it
        // needs the OR test.
        val direction = when {
            degree > 348.75 || degree <= 11.25 -> "正北"
            degree > 11.25 && degree <= 33.75 -> "北偏东"
            degree > 33.75 && degree <= 56.25 -> "东北"
            degree > 56.25 && degree <= 78.75 -> "东偏北"
            degree > 78.75 && degree <= 101.25 -> "正东"
            degree > 101.25 && degree <= 123.75 -> "东偏南"
            degree > 123.75 && degree <= 146.25 -> "东南"
            degree > 146.25 && degree <= 168.75 -> "南偏东"
            degree > 168.75 && degree <= 191.25 -> "正南"
            degree > 191.25 && degree <= 213.75 -> "南偏西"
            degree > 213.75 && degree <= 236.25 -> "西南"
            degree > 236.25 && degree <= 258.75 -> "西偏南"
            degree > 258.75 && degree <= 281.25 -> "正西"
            degree > 281.25 && degree <= 303.75 -> "西偏北"
            degree > 303.75 && degree <= 326.25 -> "西北"
            degree > 326.25 && degree <= 348.75 -> "北偏西"
            else -> "正北"
        }

        mViewDataBinding.directionText.text = "$direction${compassDegree.toInt()}°"
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return

        // 暂停时忽略传感器数据
        if (paused) return

        when (event.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                // getOrientation puts azimuth in orientationAngles[0] as radians in -π..π, which
                // the next lines turn into 0..360 degrees.
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                SensorManager.getOrientation(rotationMatrix, orientationAngles)

                // 弧度转角度
                var newAzimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()

                // 归一化到 0~360
                if (newAzimuth < 0) newAzimuth += 360f

                // 处理 360° 回绕
                if (Math.abs(newAzimuth - smoothedAzimuth) > 180) {
                    smoothedAzimuth = if (newAzimuth > smoothedAzimuth) {
                        smoothedAzimuth + 360
                    } else {
                        smoothedAzimuth - 360
                    }
                }

                // 指数滑动平均
                smoothedAzimuth =
                    (newAzimuth - smoothedAzimuth) * smoothingFactor + smoothedAzimuth

                // Adding 360 before the modulo brings back a negative smoothed value from a wrap
                // shift.
                val displayAzimuth =
                    (smoothedAzimuth + 360) % 360

                // 死区检测
                if (Math.abs(currentHeading - displayAzimuth) < headingThreshold) {
                    return
                }
                currentHeading = displayAzimuth

                // 更新罗盘指盘的旋转（与真实指南针相反方向）
                mViewDataBinding.compassImage.rotation = -displayAzimuth

                // 更新方向文本
                updateDirectionText(currentHeading)
            }

            Sensor.TYPE_MAGNETIC_FIELD -> {
                // Stops collecting once a result has been recorded for this session.
                if (calibrationDone) return
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // 按三轴数值的正负组合映射到 8 个方向之一
                // 位值 1: x>=0, 2: y>=0, 4: z>=0
                val quadrant =
                    ((if (x >= 0) 1 else 0) or
                            (if (y >= 0) 2 else 0) or
                            (if (z >= 0) 4 else 0))
                val bit = 1 shl quadrant

                // Only a new octant triggers a grid redraw and the completion check; repeats
                // change nothing.
                if ((collectedDirections and bit) == 0) {
                    collectedDirections = collectedDirections or bit
                    refreshDirectionGrid()

                    // 8 个方向都采集到 → 成功
                    if (Integer.bitCount(collectedDirections) >= 8) {
                        showCalibrationResult(true, false)
                    }
                }
            }
        }
    }

    /**
     * Called for any registered sensor, including the rotation vector, so the dialog, not-done and
     * nonzero-mask checks decide whether HIGH accuracy ends calibration.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 已采集到方向且精度达到 HIGH(3) 时视为校准完成
        if (calibrationDialog != null && !calibrationDone
            && collectedDirections != 0 && accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH
        ) {
            showCalibrationResult(true, false)
        }
    }

    /**
     * Nulling the dialog makes refreshDirectionGrid and showCalibrationResult return early, and
     * stops onResume from registering the magnetic sensor again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 注销传感器
        sensorManager?.unregisterListener(this)
        // 清除待执行的 Handler 回调
        mainHandler.removeCallbacksAndMessages(null)
        // 关闭对话框并清除引用
        calibrationDialog?.dismiss()
        calibrationDialog = null
    }

    override fun onPause() {
        super.onPause()
        // This unregisters both sensors. onResume re-registers the rotation vector, and the
        // magnetic sensor while the calibration dialog is open.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // 延迟初始化 SensorManager（从 Context 获取传感器）
        if (sensorManager == null) {
            // The manager and rotation sensor are fetched only on the first resume and reused
            // afterwards.
            val manager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            sensorManager = manager
            rotationSensor = manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        }
        // The magnetic sensor is registered again only while a dialog reference is held.
        if (calibrationDialog != null) {
            magneticSensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_GAME) }
        }
        // 恢复时重新注册旋转向量传感器
        val sensor = rotationSensor
        // Without a rotation-vector sensor, the toast shows on every resume and the heading never
        // updates; the magnetic registration above has already happened.
        if (sensor == null) {
            Toast.makeText(requireContext(), "当前设备不支持指南针", Toast.LENGTH_SHORT).show()
            return
        }
        sensorManager?.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }
}
