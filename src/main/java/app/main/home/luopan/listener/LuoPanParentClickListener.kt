/*
 * On click, asks the parent HomeFragment to check location permission; if the parent is missing or
 * another type, as? yields null and nothing happens.
 */
package app.main.home.luopan.listener

import android.view.View
import com.dalderex.fsjclp.ui.home.HomeFragment
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanParentClickListener(private val fragment: LuoPanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.parentFragment as? HomeFragment)?.checkLocationPermission()
    }
}
