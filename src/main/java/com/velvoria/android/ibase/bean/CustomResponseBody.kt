/*
 * Data holder with one nullable, mutable status field, null by default.
 */
package com.velvoria.android.ibase.bean

data class CustomResponseBody(
    var status: Status? = null
)
