package com.velvoria.android.home.entity

/**
 * Same shape as PddOptimization: a nullable amount, status flag and time text.
 */
data class PddSubsidyPre(
    val pddSubsidyPreMoney: Double?,
    val pddSubsidyPreStatus: Boolean?,
    val pddSubsidyPreTimeText: String?
)
