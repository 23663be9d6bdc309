/*
 * Scrolls the given list state to index zero through scrollToItem.
 */
package com.dordavel.channel.desk.android.feature.main2

import q1.y0_2

suspend fun scrollListToTop(listState: y0_2) = listState.scrollToItem(0)
