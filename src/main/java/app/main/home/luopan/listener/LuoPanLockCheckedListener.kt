/*
 * Copies the checked state straight into LuoPanFragment.isPaused: checked sets true, unchecked
 * sets false, nothing else changes.
 */
package app.main.home.luopan.listener

import android.widget.CompoundButton
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanLockCheckedListener(private val fragment: LuoPanFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.isPaused = isChecked
    }
}
