/*
 * Holds the process Application, settable only within the module, plus an optional callback.
 */
package app.history

import android.app.Application
import app.history.ad.AdSlot

object AppHolder {

    init {
        AdSlot.values()
    }
    lateinit var application: Application
        internal set

    var callback: Callback? = null

    interface Callback
}
