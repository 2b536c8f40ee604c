package app.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

object ScreenUtils {
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun dp2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Shows a short toast on the main thread, whatever thread asks; a null context shows nothing.
     */
    fun showToast(context: Context?, msg: String?) {
        if (context == null) return
        val app = context.applicationContext
        Handler(Looper.getMainLooper()).post { Toast.makeText(app, msg, Toast.LENGTH_SHORT).show() }
    }
}
