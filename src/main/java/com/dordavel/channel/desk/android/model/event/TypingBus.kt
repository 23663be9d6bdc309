/*
 * Holds a nullable Typing value; equality is by reference, not contents.
 */
package com.dordavel.channel.desk.android.model.event

import com.dordavel.channel.desk.android.model.etc.Typing
import ww0.e_2

@e_2
class TypingBus(
    val typing: Typing?,
)
