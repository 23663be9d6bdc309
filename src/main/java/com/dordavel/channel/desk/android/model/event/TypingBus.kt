/*
 * Holds a nullable Typing value; equality is by reference, not contents.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.model.etc.Typing

@Deprecated("")
class TypingBus(
    val typing: Typing?,
)
