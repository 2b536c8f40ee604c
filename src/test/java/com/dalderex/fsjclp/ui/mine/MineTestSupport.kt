package com.dalderex.fsjclp.ui.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import com.dalderex.fsjclp.databinding.FragmentMineBinding
import com.dalderex.fsjclp.ui.MainActivity
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubserver.StubServer
import java.nio.file.Paths

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** MainActivity with its Mine tab clicked. */
fun openMine(): Pair<MainActivity, MineFragment> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.binding.tabMine.performClick()
    idle()
    return main to main.mineFragment as MineFragment
}

/** Clicks a Mine row and starts the activity it launched, as the system would. */
fun <T : Activity> openFromMine(type: Class<T>, row: (FragmentMineBinding) -> View): T {
    val (main, mine) = openMine()
    row(mine.binding).performClick()
    return Robolectric.buildActivity(type, shadowOf(main).nextStartedActivityForResult.intent).setup().get()
}

fun <T : Activity> startNext(from: ShadowActivity, type: Class<T>): T =
    Robolectric.buildActivity(type, from.nextStartedActivity).setup().get()

/** Idles the main looper until [done], for answers that come from the server's thread. */
fun waitFor(done: () -> Boolean) {
    repeat(250) {
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("no answer in time")
}

/** A local account server that the app is pointed at. */
fun startAccountServer(): HttpServer {
    val server = StubServer.start(0, Paths.get("stubs/server/events.json"))
    System.setProperty("account.server", "http://" + server.address.hostString + ":" + server.address.port)
    return server
}
