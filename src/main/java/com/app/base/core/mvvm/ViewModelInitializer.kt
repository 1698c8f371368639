package com.app.base.core.mvvm

import android.util.Log
import com.velvoria.android.ibase.mvvm.BaseViewModel

/**
 * Runs when a BaseViewModel is constructed: logs its creation, as the model's lifecycle
 * callbacks log the later steps.
 */
class ViewModelInitializer(viewModel: BaseViewModel<*, *>) {
    init {
        // Logs at info level under the tag "BaseViewModel", using the model's toString.
        Log.i("BaseViewModel", "init-----$viewModel")
    }
}
