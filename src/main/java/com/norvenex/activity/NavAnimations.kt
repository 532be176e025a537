/*
 * Holds the four animation resource ids applied to a fragment transaction.
 */
package com.norvenex.activity

data class NavAnimations(
    val enter: Int,
    val exit: Int,
    val popEnter: Int,
    val popExit: Int
)
