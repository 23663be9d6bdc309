/*
 * Sealed root of the list rows, which keeps `when` over rows exhaustive.
 */
package com.dordavel.channel.desk.android.feature.tutorial_list

sealed class ListItem
