package app.ext

import android.app.Activity
import android.view.View
import app.core.AppApplication
import app.core.BindingAdapters
import app.ui.util.Navigator

/**
 * The activity that shows this view (BindingAdapters.getActivity), for Kotlin callers.
 */
fun View.getActivity(): Activity? = BindingAdapters.getActivity(this)

/**
 * Opens a link by its kind, as Navigator.openUrl does, from the application context.
 */
fun openUrl(url: String) {
    // The application context is enough here, so no activity is needed; Navigator.openUrl decides
    // how the link opens.
    Navigator.openUrl(AppApplication.instance, url)
}
