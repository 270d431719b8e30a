package com.evlera.host

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start (`mvn -B test -Pstart`): boots the app in Robolectric, taps its launcher icon, lets
 * it reach its first screen, prints that screen's texts and draws it to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() = Device().use { device ->
        device.launch()
        device.settle(1500)
        println("Screen: ${device.activity?.javaClass?.simpleName} ${device.fragments().map { it.javaClass.simpleName }}")
        device.texts().forEach { println("  $it") }
        device.screenshot(File("target/start.png"))
        println("Picture: target/start.png")
    }
}
