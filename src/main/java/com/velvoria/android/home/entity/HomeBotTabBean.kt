/*
 * Wraps a nullable list of HomeTab entries and keeps the class through @Keep.
 */
package com.velvoria.android.home.entity

import androidx.annotation.Keep

@Keep
data class HomeBotTabBean(val list: List<HomeTab>?)
