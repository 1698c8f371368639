package com.velvoria.android.ui

import app.ui.util.ForegroundTracker

/**
 * Leaves the app: finishes every open activity.
 */
object ExitHelper {
    @JvmStatic
    fun exitApp() {
        // The list is copied before the walk, because finishing can change the tracker's list. A
        // null tracker or list finishes nothing.
        ForegroundTracker.instance?.activities?.toList()?.forEach { it.finish() }
    }
}
