package com.dalderex.fsjclp

import android.app.Application
import app.history.AppHolder

class App : Application(), AppHolder.Callback {
    override fun onCreate() {
        super.onCreate()
        AppHolder.application = this
        // The history module shows its interstitials only while a callback is set.
        AppHolder.callback = this
    }
}
