/*
 * Generic holder for four values; being a data class, it can be destructured into four variables.
 */
package com.dordavel.channel.desk.android.model.etc

data class Component4<A, B, C, D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
)
