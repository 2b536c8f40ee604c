/*
 * Drives a compass screen from the rotation-vector sensor. Each reading becomes an azimuth that is
 * unwrapped across 0/360 and exponentially smoothed. The result rotates the compass images and is
 * passed to updateHeading, which looks up every ring table's value for that angle and replaces the
 * adapter rows. A second path runs a calibration dialog: onAccuracyChanged opens it after a first
 * reading once accuracy drops, magnetic samples fill an 8-bit mask by sign octant, and
 * finishCalibration ends it. calibrationDialog, calibrationMask and isDismissing are shared by
 * that path; sensors are registered in onResume and released in onPause and onDestroyView.
 */
package com.dalderex.fsjclp.ui.home.luopan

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
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.databinding.FragmentLuopanBinding
import com.dalderex.fsjclp.ui.home.HomeViewModel
import com.svkj.basemvvm.base.BaseViewModel
import com.svkj.basemvvm.base.MvvmFragment
import app.ui.throttle.ThrottleUtils
import app.main.home.luopan.listener.DialogDismissRunnable
import app.main.home.luopan.listener.LuoPanCheckedListener
import app.main.home.luopan.listener.LuoPanCloseClickListener
import app.main.home.luopan.listener.LuoPanDismissListener
import app.main.home.luopan.listener.LuoPanExpandClickListener
import app.main.home.luopan.listener.LuoPanLockCheckedListener
import app.main.home.luopan.listener.LuoPanParentClickListener
import app.main.home.luopan.listener.LuoPanTimeoutRunnable
import app.main.home.luopan.listener.LuoPanStateObserver
import app.main.home.luopan.listener.LuoPanSwitchClickListener
import app.main.home.luopan.listener.LuoPanToggleClickListener
import app.model.ReadingEntry
import lookup.tables.CompassLabels
import lookup.tables.Tables
import java.util.Locale
import kotlin.math.abs

class LuoPanFragment :
    MvvmFragment<FragmentLuopanBinding, BaseViewModel>(), SensorEventListener {

    companion object {
        /**
         * Empty mask: no magnetic octant seen yet.
         */
        const val DEFAULT_STATE = 0b00000000
    }

    /**
     * Unwrapped, smoothed azimuth; the ±360 adjustments can push it outside [0, 360), so it is
     * only used after normalisation into heading.
     */
    var currentAzimuth = 0f

    /**
     * Set by the first rotation-vector event; until then low accuracy does not open calibration on
     * its own.
     */
    var hasSensorReading = false
    /**
     * Once true, onAccuracyChanged will not open a calibration dialog again by itself.
     */
    var calibrationStarted = false
    /**
     * Non-null while a calibration dialog exists; onAccuracyChanged and onResume test it, and
     * onDestroyView clears it.
     */
    var calibrationDialog: Dialog? = null
    var magneticSensor: Sensor? = null
    /**
     * Bit k is set once a magnetic sample lands in sign octant k; its bit count is the progress
     * shown as filled boxes.
     */
    var calibrationMask: Int = DEFAULT_STATE
    /**
     * Once set, later success or timeout results are ignored and magnetic samples are dropped
     * until startCalibration clears it.
     */
    var isDismissing = false
    /**
     * Main-looper handler for the delayed dismiss and the timeout; onDestroyView removes
     * everything posted to it.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Calibration timeout: 30 seconds.
     */
    val timeoutMillis = 30000L
    /**
     * While true, onSensorChanged drops every event of both sensor types.
     */
    var isPaused = false


    var homeViewModel: HomeViewModel? = null

    val readingAdapter = LuopanReadingAdapter()

    var sensorManager: SensorManager? = null
    var rotationSensor: Sensor? = null
    /**
     * Last heading pushed to the UI, in [0, 360); the dead band compares against it.
     */
    var currentHeading = 0f
    val smoothingFactor = 0.15f  // 平滑因子，值越小平滑度越高，但响应越慢
    val angleTolerance = 0.5f  // 角度变化阈值，避免微小抖动

    override fun createViewModel(): BaseViewModel = provideViewModel(BaseViewModel::class.java)

    override fun getLayoutId(): Int = R.layout.fragment_luopan

    override fun getBindingVariable(): Int = 1

    /**
     * Fills the list for 0° so rows show before any sensor reading arrives.
     */
    override fun lazyLoad() {
        // 初始化地磁角
        updateHeading(0.0)
    }


    override fun initView(view: View) {
        // Scoped to the parent fragment; requireParentFragment throws when there is none, the
        // exception is caught, and the location observer at the end is then skipped.
        homeViewModel = try {
            ViewModelProviders.of(
                requireParentFragment(),
                ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
            )
                .get(HomeViewModel::class.java)
        } catch (e: Exception) {
            null
        }

        binding.rvReadings.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReadings.adapter = readingAdapter

        // Manual entry to calibration; unlike the automatic path it leaves calibrationStarted
        // alone.
        ThrottleUtils.setThrottledOnClickListener(binding.llCalibrate) {
            startCalibration()
        }

        binding.cbLock.setOnCheckedChangeListener(LuoPanLockCheckedListener(this))

        binding.btnToggle.setOnClickListener(LuoPanToggleClickListener(this))

        binding.cbOption.setOnCheckedChangeListener(LuoPanCheckedListener(this))

        binding.btnSwitch.setOnClickListener(LuoPanSwitchClickListener(this))

        binding.btnParent.setOnClickListener(LuoPanParentClickListener(this))

        binding.btnExpand.setOnClickListener(LuoPanExpandClickListener(this))

        homeViewModel?.locationState?.observe(viewLifecycleOwner, LuoPanStateObserver(this))
    }

    /**
     * A success shows the success state and closes after 800 ms. A timeout leaves the dialog open.
     * With neither flag set, the dialog is dismissed at once. After the first call, later success
     * or timeout calls return early, but a plain close still gets through.
     */
    fun finishCalibration(success: Boolean, timedOut: Boolean) {
        // Only the first result counts; a plain close always dismisses.
        if (isDismissing && (success || timedOut)) return
        // Set before the null check, so even without a dialog it blocks later results and further
        // magnetic handling.
        isDismissing = true
        val dialog = calibrationDialog ?: return
        val title = dialog.findViewById<TextView>(R.id.dialog_luopan_jiaozhun_title)
        val status = dialog.findViewById<TextView>(R.id.tv_close)
        if (success) {
            title?.text = ""
            title?.setTextColor(Color.parseColor(""))
            status?.text = ""
            // Dismissal is delayed so the dialog stays visible for 800 ms after success.
            handler.postDelayed(DialogDismissRunnable(dialog), 800)
        } else if (timedOut) {
            // The dialog stays open with isDismissing set, so further octants or HIGH accuracy can
            // no longer finish it.
            title?.text = "校准超时，请重试"
            status?.text = ""
        } else {
            dialog.dismiss()
        }
    }

    fun formatDegrees(d: Double): String {
        return String.format(Locale.US, "", d)
    }

    /**
     * Resets the mask and the dismiss guard and builds a fresh dialog. It registers the magnetic
     * sensor, draws the boxes and schedules the timeout. It returns without effect when the
     * fragment has no context.
     */
    fun startCalibration() {
        val ctx = context ?: return
        calibrationMask = DEFAULT_STATE
        isDismissing = false
        val inflater = LayoutInflater.from(ctx)
        // Null parent is fine here because setContentView supplies the dialog's own container.
        val view = inflater.inflate(R.layout.dialog_luopan_jiaozhun_layout, null)
        val dialog = Dialog(ctx)
        calibrationDialog = dialog
        val closeTv = view.findViewById<TextView>(R.id.tv_close)
        closeTv.setOnClickListener(LuoPanCloseClickListener(this))

        dialog.setContentView(view)
        // Back press and outside touches cannot close it, so it ends only through
        // finishCalibration or the close view's listener.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnDismissListener(LuoPanDismissListener(this))

        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setGravity(Gravity.CENTER)
            val displayMetrics = ctx.resources.displayMetrics
            val params = window.attributes
            // Screen width minus a 20 dp margin on each side, rounded; e.g. 1080 px at density 3:
            // (60 + 0.5).toInt() = 60, giving 1080 − 120 = 960 px.
            params.width = displayMetrics.widthPixels - (20 * displayMetrics.density + 0.5f).toInt() * 2
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        dialog.show()

        // Looked up lazily; before the first onResume sensorManager is null, so nothing is found
        // or registered.
        if (magneticSensor == null) {
            magneticSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        }
        val ms = magneticSensor
        if (ms != null) {
            sensorManager?.registerListener(this, ms, SensorManager.SENSOR_DELAY_GAME)
        }
        // Drawn immediately, so all eight boxes start in the not-yet-covered colour.
        updateCalibrationProgress()
        // A timeout is posted on every start; earlier pending ones are not removed here.
        handler.postDelayed(LuoPanTimeoutRunnable(this), timeoutMillis)
    }

    /**
     * There is no sensor filter, so accuracy changes from either the rotation or the magnetic
     * sensor can trigger both branches.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 条件1：收到过传感器读数 + 有无效精度信号，且没有已打开的校准框 → 启动校准
        if (hasSensorReading && !calibrationStarted && calibrationDialog == null &&
            (accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE ||
                    accuracy == SensorManager.SENSOR_STATUS_ACCURACY_LOW)
        ) {
            // Set before opening, so repeated low-accuracy callbacks do not stack more dialogs.
            calibrationStarted = true
            startCalibration()
        }
        // 条件2：精度回到高精度时结束校准
        if (calibrationDialog != null && !isDismissing) {
            // Finishing needs at least one octant covered as well as HIGH accuracy.
            if (calibrationMask != 0 && accuracy == SensorManager.SENSOR_STATUS_ACCURACY_HIGH) {
                finishCalibration(true, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sensorManager?.unregisterListener(this)
        // Also drops a pending timeout or delayed dismiss that would otherwise touch a dead
        // dialog.
        handler.removeCallbacksAndMessages(null)
        calibrationDialog?.dismiss()
        // Clearing the reference stops onResume from re-registering the magnetic sensor.
        calibrationDialog = null
    }

    override fun onPause() {
        super.onPause()
        // Unregisters both sensors; handler callbacks that are already posted still run.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()

        // First resume only; a missing rotation sensor therefore shows the toast on every resume.
        if (sensorManager == null) {
            sensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            rotationSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        }
        // An open calibration dialog gets back the magnetic readings that onPause stopped.
        val ms = magneticSensor
        // Magnetic sensor is re-registered only while calibration is in progress.
        if (calibrationDialog != null && ms != null) {
            sensorManager?.registerListener(this, ms, SensorManager.SENSOR_DELAY_GAME)
        }

        // 设备不支持旋转向量传感器时提示用户
        val rs = rotationSensor
        if (rs == null) {
            Toast.makeText(
                requireContext(),
                "当前设备不支持罗盘",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            sensorManager?.registerListener(this, rs, SensorManager.SENSOR_DELAY_GAME)
        }
    }

    // 复用数组，避免每次 onSensorChanged 分配新对象
    val rotationMatrix = FloatArray(9)
    /**
     * Reused by every rotation event to avoid allocation.
     */
    val orientationAngles = FloatArray(3)

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        // 暂停时不处理传感器数据
        if (isPaused) return

        // One listener serves both sensors, so events are routed by type.
        when (event.sensor.type) {
            Sensor.TYPE_MAGNETIC_FIELD -> {
                // After a result, magnetic samples are ignored until the next startCalibration.
                if (isDismissing) return
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]
                // 按三个分量的正负号把读数归入 8 个象限之一
                val key = (if (x >= 0) 1 else 0) or
                        (if (y >= 0) 2 else 0) or
                        (if (z >= 0) 4 else 0)
                val bit = 1 shl key
                // Only the first sample in each octant changes the mask or redraws the boxes.
                if ((calibrationMask and bit) == 0) {
                    calibrationMask = calibrationMask or bit
                    updateCalibrationProgress()
                    // All eight octants seen (mask 255) counts as success.
                    if (Integer.bitCount(calibrationMask) >= 8) {
                        finishCalibration(true, false)
                    }
                }
            }
            Sensor.TYPE_ROTATION_VECTOR -> {
                // 1. 获取旋转矩阵
                SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values)
                // 2. 获取方向角（azimuth 是航向角，相对于地磁北）
                SensorManager.getOrientation(rotationMatrix, orientationAngles)
                // 3. 转换为度数（-180 ~ 180），转换为 0 ~ 360
                var newAzimuth = Math.toDegrees(orientationAngles[0].toDouble()).toFloat()
                // E.g. −90° becomes 270°.
                if (newAzimuth < 0) newAzimuth += 360
                // 4. 标记已有读数，并处理 360° 跳变
                if (!hasSensorReading) {
                    hasSensorReading = true
                }
                // E.g. current 350, new 10: diff −340, so current becomes −10; smoothing gives −10
                // + 20 × 0.15 = −7, which normalises to heading 353.
                val azimuthDiff = newAzimuth - currentAzimuth
                if (abs(azimuthDiff) > 180) {
                    // 角跳变超过 180°，说明大角度跳变（如 10→350），应 +360 或 -360
                    if (newAzimuth > currentAzimuth) {
                        currentAzimuth += 360
                    } else {
                        currentAzimuth -= 360
                    }
                }
                // 5. 使用指数平滑算法平滑角度变化
                currentAzimuth += (newAzimuth - currentAzimuth) * smoothingFactor
                // 6. 将方向角归一化到 [0, 360)
                val heading = (currentAzimuth + 360f) % 360f
                // 7. 如果角度变化太小，忽略微小抖动
                if (abs(currentHeading - heading) < angleTolerance) return
                currentHeading = heading
                // 8. 罗盘转动
                val targetRotation = -currentHeading
                binding.ivCompass.rotation = targetRotation
                binding.ivCompassRing.rotation = targetRotation
                // 9. 更新方位读数
                updateHeading(currentHeading.toDouble())
            }
        }
    }

    // 更新校准进度
    fun updateCalibrationProgress() {
        val dialog = calibrationDialog ?: return
        val filled = Integer.bitCount(calibrationMask)
        // 更新进度文字
        val progressText = dialog.findViewById<TextView>(R.id.tv_progress)
        progressText?.text = "${filled}"
        // 更新方格颜色
        val ids = intArrayOf(
            R.id.dialog_luopan_jiaozhun_box01, R.id.dialog_luopan_jiaozhun_box02,
            R.id.dialog_luopan_jiaozhun_box03, R.id.dialog_luopan_jiaozhun_box04,
            R.id.dialog_luopan_jiaozhun_box05, R.id.dialog_luopan_jiaozhun_box06,
            R.id.dialog_luopan_jiaozhun_box07, R.id.dialog_luopan_jiaozhun_box08
        )
        for (i in 0..7) {
            val box = dialog.findViewById<View>(ids[i])
            box?.setBackgroundResource(
                if ((calibrationMask and (1 shl i)) != 0) R.drawable.bg_dialog_jiaozhun_green
                else R.drawable.bg_dialog_jiaozhun_red
            )
        }
    }

// 根据朝向更新方向文字和各表读数
    fun updateHeading(heading: Double) {
        // 规范化到 0~360
        var normalized = heading % 360
        if (normalized < 0) normalized += 360

        // ---------- 方向划分 ----------
        // 360° 按 8 个方向划分，每个方向跨 45°，方向 0 覆盖 337.5°~22.5°
        val directionTotalCount = 8
        val degreesPerDirection = 360.0 / directionTotalCount
        // E.g. 30°: (30 + 22.5) / 45 = 1.17 → 1. 350°: 372.5 / 45 = 8.28 → 8 % 8 = 0, so the top
        // end wraps to direction 0. CompassLabels.directions needs at least 8 entries.
        val directionIndex = ((normalized + degreesPerDirection / 2) / degreesPerDirection).toInt() % directionTotalCount
        val directions = CompassLabels.directions
        val zuoshan = directions[directionIndex]
        // 获取相对的方向
        val daishanIndex = (directionIndex + directionTotalCount / 2) % directionTotalCount
        val daishan = directions[daishanIndex]
        // 相对方向的角度
        var tianshanDegree = (normalized + 180.0) % 360.0
        if (tianshanDegree < 0) tianshanDegree += 360.0
        // Shows the raw heading truncated, not the normalised one.
        binding.tvDegree.text = "${heading.toInt()}"
        binding.tvFacing.text = "$zuoshan"
        binding.tvSitting.text = "$daishan"

        // ---------- 按方向角查询各表数据 ----------
        val degrees = if (normalized < 0) normalized + 360.0 else normalized
        // 获取所有的表数据
        val rings = Tables.rings
        val entries = rings.mapIndexed { index, table ->
            // 根据方向角查找表数据
            var cleanDegrees = degrees % 360.0
            if (cleanDegrees < 0) cleanDegrees += 360.0
            var foundValue: String? = null
            // Sector i spans startAngle + i × sectorWidth plus one width, both ends wrapped. E.g.
            // start 350, width 15: s = 350 and e = 5, so s > e and the wrap branch matches 3°
            // through cleanDegrees < e. A value is found only if some sector covers the angle;
            // otherwise it stays null.
            for (i in table.values.indices) {
                val start = table.startAngle + i * table.sectorWidth
                var s = start % 360.0
                if (s < 0) s += 360.0
                val end = s + table.sectorWidth
                var e = end % 360.0
                if (e < 0) e += 360.0
                when {
                    s <= e -> if (cleanDegrees >= s && cleanDegrees < e) {
                        foundValue = table.values[i]
                        break
                    }
                    else -> if (cleanDegrees >= s || cleanDegrees < e) {
                        foundValue = table.values[i]
                        break
                    }
                }
            }
            // A missing or empty value gives a blank display.
            val display = if (foundValue != null && foundValue.isNotEmpty()) {
                var token1 = ""
                var token2 = ""
                // Splits by length: 1 char goes to token1, 2 chars to one token each, 4 chars to
                // two halves. Any length over 4 yields no tokens.
                when (foundValue.length) {
                    1 -> token1 = foundValue[0].toString()
                    2 -> { token1 = foundValue[0].toString(); token2 = foundValue[1].toString() }
                    3 -> {
                        when {
                            foundValue.startsWith("") -> { token1 = foundValue[0].toString(); token2 = foundValue.substring(1, 3) }
                            foundValue.endsWith("") -> { token1 = foundValue[2].toString(); token2 = foundValue.substring(0, 2) }
                            else -> { token1 = ""; token2 = "" }
                        }
                    }
                    4 -> { token1 = foundValue.substring(0, 2); token2 = foundValue.substring(2, 4) }
                    else -> { token1 = ""; token2 = "" }
                }
                var p1 = if (token1.isNotEmpty()) "${token1}" else ""
                var p2 = if (token2.isNotEmpty()) "${token2}" else ""
                // 第一张表：坐 + 第一个字 + 向 + 第二个字
                if (index == 0 && foundValue.length >= 2) {
                    p2 = "坐${foundValue[0]}向${foundValue[1]}"; p1 = ""
                }
                // 第二张表：只保留第一个字
                if (index == 1 && foundValue.isNotEmpty()) {
                    p2 = "${foundValue[0]}"; p1 = ""
                }
                // 第五张表：向 + 第一个字，坐 + 第二个字
                if (index == 4 && foundValue.length >= 2) {
                    p1 = "向${foundValue[0]}"
                    p2 = "坐${foundValue[1]}"
                }
                // p2 comes first, then a space and p1 when p1 is present.
                if (p1.isEmpty()) p2 else "$p2 $p1"
            } else ""
            // The raw lookup value is kept alongside the formatted text.
            ReadingEntry(table.title, foundValue, display)
        }.mapIndexed { index, item ->
            // 前两条的标题换成方向和角度
            when (index) {
                // Row 0's title becomes the facing direction plus the heading, and row 1's becomes
                // the opposite direction plus its angle; row 0 formats the raw heading, not the
                // normalised one.
                0 -> item.copy(
                    title = "$zuoshan${formatDegrees(heading)}"
                )
                1 -> item.copy(
                    title = "$daishan${formatDegrees(tianshanDegree)}"
                )
                else -> item
            }
        }


        // The whole list is replaced on each call; notifyDataSetChanged rebinds every row.
        readingAdapter.items.clear()
        readingAdapter.items.addAll(entries)
        readingAdapter.notifyDataSetChanged()
    }

}
