/*
 * Observes an Int and swaps the child fragment in HomeFragment's R.id.frame: 1 shows
 * LuoPanFragment, 2 shows ZhiNanZhenFragment, and null or any other value does nothing. Each child
 * is created on first use, kept on HomeFragment and reused on later switches.
 */
package app.main.home.listener

import androidx.lifecycle.Observer

import com.dalderex.fsjclp.R
import com.dalderex.fsjclp.ui.home.HomeFragment
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment
import com.dalderex.fsjclp.ui.home.zhinanzhen.ZhiNanZhenFragment

class HomeFragmentObserver(private val fragment: HomeFragment) : Observer<Int> {
    override fun onChanged(id: Int?) {
        when (id) {
            1 -> {
                if (fragment.luoPanFragment == null) fragment.luoPanFragment = LuoPanFragment()
                val transaction = fragment.childFragmentManager.beginTransaction()
                // replace removes whatever is already in the frame, so only one of the two
                // children is attached at a time.
                transaction.replace(R.id.frame, fragment.luoPanFragment!!).commit()
            }
            2 -> {
                if (fragment.zhiNanZhenFragment == null) fragment.zhiNanZhenFragment =
                    ZhiNanZhenFragment()
                val transaction = fragment.childFragmentManager.beginTransaction()
                transaction.replace(R.id.frame, fragment.zhiNanZhenFragment!!).commit()
            }
        }
    }
}
