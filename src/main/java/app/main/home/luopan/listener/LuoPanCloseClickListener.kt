package app.main.home.luopan.listener

import android.view.View
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanCloseClickListener(private val fragment: LuoPanFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Unlike LuoPanRefreshRunnable, this passes needOpenBarometer = false.
        fragment.finishCalibration(needOpenGps = false, needOpenBarometer = false)
    }
}
