/*
 * Groups one text resource per kind of property value, from boolean, checkbox and dates through
 * selects and number to plain text, so a caller can pick the label matching a property's type.
 */
package app.ui.text

import app.res.ResourceIds

/**
 * Each label is a default constructor argument, so PropertyTypeSet() uses the fixed ResourceIds
 * entries, while a caller may pass other TextRes values for any subset.
 */
class PropertyTypeSet(
    val booleanType: TextRes =
        TextRes(
            id = ResourceIds.u4,
        ),
    val checkbox: TextRes =
        TextRes(
            id = ResourceIds.v4,
        ),
    val date: TextRes =
        TextRes(
            id = ResourceIds.w4,
        ),
    val dateTime: TextRes =
        TextRes(
            id = ResourceIds.x4,
        ),
    val emojiScale: TextRes =
        TextRes(
            id = ResourceIds.y4,
        ),
    val multiSelect: TextRes =
        TextRes(
            id = ResourceIds.z4,
        ),
    val number: TextRes =
        TextRes(
            id = ResourceIds.A4,
        ),
    val radio: TextRes =
        TextRes(
            id = ResourceIds.B4,
        ),
    val singleSelect: TextRes =
        TextRes(
            id = ResourceIds.C4,
        ),
    val text: TextRes =
        TextRes(
            id = ResourceIds.D4,
        ),
)
