/*
 * Holds three strings; Serializable, so Java object serialization can write instances.
 */
package com.velvoria.android.common.bean

import java.io.Serializable

data class MenuInfo(
    var textOne: String = "",
    var textTwo: String = "",
    var textThree: String = ""
) : Serializable
