/*
 * Shows a reusable dialog with a fixed title, the given message and a Callback fired on confirm,
 * sized to the screen width minus 60dp.
 */
package app.ui.tipdialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import app.util.ScreenUtils
import com.dalderex.fsjclp.databinding.DialogTipBinding

class TipDialog(val context: Context) {
    var dialog: Dialog? = null
    var binding: DialogTipBinding? = null

    @SuppressLint("InflateParams", "SetTextI18n")
    fun show(msg: String?, callback: Callback?) {
        // Built once and reused, so later calls only refresh the text and the confirm listener.
        if (dialog == null) {
            binding = DialogTipBinding.inflate(LayoutInflater.from(context), null, false)
            dialog = Dialog(context)
            dialog!!.setContentView(binding!!.root)
            dialog!!.setCanceledOnTouchOutside(true)
            dialog!!.setCancelable(true)
            binding!!.btnCancel.setOnClickListener(TipDismissListener(this))
        }
        binding!!.tvTitle.text = "提示"
        binding!!.tvContent.text = msg
        // Swapped on each show so only the newest callback fires.
        binding!!.btnConfirm.setOnClickListener(TipConfirmListener(this, callback))
        dialog!!.show()
        val window = dialog!!.window
        window?.setBackgroundDrawable(null)
        val attr = window?.attributes
        attr?.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 60f)
        window?.attributes = attr
    }

    /**
     * Receives confirm clicks after the dialog is dismissed; cancel and outside taps never call
     * it.
     */
    interface Callback {
        fun onConfirm()
    }
}
