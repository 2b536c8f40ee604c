/*
 * Hides the fragment's binding view f while the button is checked and shows it when unchecked;
 * GONE also frees its layout space.
 */
package app.main.home.luopan.listener

import android.view.View
import android.widget.CompoundButton
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanCheckedListener(private val fragment: LuoPanFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.binding.f.visibility = if (isChecked) View.GONE else View.VISIBLE
    }
}
