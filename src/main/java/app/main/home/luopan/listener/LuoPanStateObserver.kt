package app.main.home.luopan.listener

import android.view.View
import androidx.lifecycle.Observer
import com.dalderex.fsjclp.ui.home.HomeViewModel
import com.dalderex.fsjclp.ui.home.luopan.LuoPanFragment

class LuoPanStateObserver(private val fragment: LuoPanFragment) : Observer<HomeViewModel.UiState> {

    override fun onChanged(state: HomeViewModel.UiState?) {
        // Only Success shows j. Every other state, null included, shows m instead, so exactly one
        // of them is visible.
        if (state is HomeViewModel.UiState.Success) {
            fragment.binding.m.visibility = View.GONE
            fragment.binding.j.visibility = View.VISIBLE
        } else {
            fragment.binding.m.visibility = View.VISIBLE
            fragment.binding.j.visibility = View.GONE
        }
    }
}
