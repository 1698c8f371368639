package app.common.mvvm.coroutines

import android.app.Activity
import com.velvoria.android.common.mvvm.CommonViewModel

/**
 * The task that a BaseLoginMvvmActivity runs each time it resumes for a logged-in user: the check
 * of the clipboard for a goods link (StartSearchJob).
 */
class OnResumeBlock(private val viewModel: CommonViewModel<*, *>, private val activity: Activity) {

    suspend fun execute() {
        // Suspends until the clipboard check ends, and builds a new StartSearchJob on every
        // resume.
        StartSearchJob(viewModel, activity).execute()
    }
}
