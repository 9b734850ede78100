package com.norlaro.ire

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the app from its launcher, with the back-end stand-in on this
 * machine; prints the screen reached and saves a picture of it as target/start-screen.png.
 * Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val backend = AppDriver.startBackend()
        try {
            AppDriver.start<android.app.Activity>(AppDriver.launcherIntent())
            AppDriver.idle(10)
            val screen = AppDriver.followStartedActivities() ?: error("the splash opened no screen")
            val png = File(System.getProperty("user.dir"), "target/start-screen.png")
            AppDriver.savePng(screen, png)
            println("Screen reached: ${screen.javaClass.name}")
            println("Picture of it: $png")
        } finally {
            backend.stop()
        }
    }
}
