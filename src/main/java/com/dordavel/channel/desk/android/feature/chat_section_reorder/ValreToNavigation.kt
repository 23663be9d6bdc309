/*
 * The two exits the reorder screen can request: back or close.
 */
package com.dordavel.channel.desk.android.feature.chat_section_reorder

sealed interface ValreToNavigation {
    object Back : ValreToNavigation
    object Close : ValreToNavigation
}
