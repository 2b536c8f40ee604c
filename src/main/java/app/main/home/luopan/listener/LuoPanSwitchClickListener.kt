/*
 * Calls toggle() on binding.a for every click; the clicked view itself is never used.
 */
package app.main.home.luopan.listener

import android.view.View
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanSwitchClickListener(private val fragment: LuoPanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.binding.a.toggle()
    }
}
