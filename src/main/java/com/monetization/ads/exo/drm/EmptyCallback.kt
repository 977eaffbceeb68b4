package com.monetization.ads.exo.drm

import com.yandex.mobile.ads.common.InitializationListener

/** The program's callbacks that have nothing to do when called: kind 17 splash done, 23 ads ready. */
class EmptyCallback(val kind: Int) : Runnable, InitializationListener {
    override fun run() {}

    override fun onInitializationCompleted() {}
}
