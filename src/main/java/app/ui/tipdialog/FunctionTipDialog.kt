/*
 * Shows a reusable confirm and cancel dialog with a caller-supplied title, message and confirm
 * action, sized to the screen width minus 60dp.
 */
package app.ui.tipdialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.util.ScreenUtils
import com.dalderex.fsjclp.databinding.DialogTipBinding

class FunctionTipDialog(val context: Context) {
    var dialog: Dialog? = null
    var binding: DialogTipBinding? = null

    @SuppressLint("InflateParams", "SetTextI18n")
    fun show(title: String?, msg: String?, function: (() -> Unit)?) {
        // The view and Dialog are built on the first show only and then reused; the cancel
        // listener is wired once because it only dismisses.
        if (dialog == null) {
            binding = DialogTipBinding.inflate(LayoutInflater.from(context), null, false)
            dialog = Dialog(context)
            dialog!!.setContentView(binding!!.root)
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)
            binding!!.btnCancel.setOnClickListener(FunctionDismissListener(this))
        }
        binding!!.tvTitle.text = title
        binding!!.tvContent.text = msg
        // Replaced on every show, so confirm runs the latest function and not one from an earlier
        // call.
        binding!!.btnConfirm.setOnClickListener(FunctionConfirmListener(this, function))
        dialog!!.show()
        val window = dialog!!.window
        window?.setBackgroundDrawable(null)
        val attr = window?.attributes
        // If dp2px gives 180 for 60dp on a 1080-pixel screen, the dialog is 900 pixels wide.
        attr?.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60f)
        window?.attributes = attr
    }
}
