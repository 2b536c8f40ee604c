package app.mvvm.base.binding.command

import androidx.lifecycle.MutableLiveData
import binding.command.Action

/**
 * A view model's command: the binding calls execute when its view is clicked.
 */
class EventLiveData<T>(private val action: Action?) : MutableLiveData<T>() {
    fun execute() {
        action?.call()
    }
}
