/*
 * Same pattern as the switch listener, except each click toggles binding.b rather than binding.a.
 */
package app.main.home.luopan.listener

import android.view.View
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanToggleClickListener(private val fragment: LuoPanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.binding.b.toggle()
    }
}
