/*
 * Defines search-type string constants, each with a value identical to its own name.
 */
@file:JvmName("SearchHistoryKt")

package io.channel.desk.android.domain.model.local

const val OperatorSearchType = "OperatorSearchType"
const val UserContactSearchType = "UserContactSearchType"
const val NorroTraSearchType = "NorroTraSearchType"
const val BlockedUserSearchType = "BlockedUserSearchType"
