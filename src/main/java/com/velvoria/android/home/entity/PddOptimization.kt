package com.velvoria.android.home.entity

/**
 * Immutable record of a nullable amount, status flag and time text.
 */
data class PddOptimization(
    val pddOptimizationMoney: Double?,
    val pddOptimizationStatus: Boolean?,
    val pddOptimizationTimeText: String?
)
