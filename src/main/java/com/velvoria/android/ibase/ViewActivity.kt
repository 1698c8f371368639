package com.velvoria.android.ibase

import android.app.Activity
import android.view.View
import app.core.BindingAdapters

/**
 * The activity a view is shown in, or null when its context holds none.
 */
val View.activity: Activity?
    get() = BindingAdapters.getActivity(this)
