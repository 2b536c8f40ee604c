package binding.command

/**
 * A command with no argument, run by the view model's EventLiveData when its view is clicked.
 */
interface Action {
    fun call()
}
