package app.main.home.luopan.listener

import android.view.View
import androidx.lifecycle.Observer
import com.dalderex.fsjclp.ui.home.HomeViewModel
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanStateObserver(private val fragment: LuoPanFragment) : Observer<HomeViewModel.UiState> {

    override fun onChanged(state: HomeViewModel.UiState?) {
        // Only Success shows layoutLocation. Every other state, null included, shows
        // layoutNoLocation instead, so exactly one of them is visible.
        if (state is HomeViewModel.UiState.Success) {
            fragment.binding.layoutNoLocation.visibility = View.GONE
            fragment.binding.layoutLocation.visibility = View.VISIBLE
        } else {
            fragment.binding.layoutNoLocation.visibility = View.VISIBLE
            fragment.binding.layoutLocation.visibility = View.GONE
        }
    }
}
