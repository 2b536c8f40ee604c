package com.galrozo.lssdjtsdk

import org.junit.Assert.assertEquals
import org.junit.Test

class RTest {
    /** The module's R names the layouts and ids with the numbers aapt gave them in the app's R. */
    @Test
    fun moduleRAgreesWithAppR() {
        for (type in listOf("layout", "id")) {
            val module = Class.forName("com.galrozo.lssdjtsdk.R\$$type")
            val app = Class.forName("com.dalderex.fsjclp.R\$$type")
            for (f in module.declaredFields) {
                assertEquals("$type.${f.name}", app.getField(f.name).getInt(null), f.getInt(null))
            }
        }
    }
}
