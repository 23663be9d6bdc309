/*
 * Wraps raw arguments in ActionType2 or TextClassificationItem and appends them through
 * ItemSelector.add, so build filters them like any other entry.
 */
package app.selection2

import android.view.textclassifier.TextClassification
import androidx.annotation.DrawableRes
import menu.ActionType2
import app.cynonix.CynoNixViewModel
import menu.TextClassificationItem

/**
 * @param key 액션을 구분하는 key 값
 * */
fun ItemSelector.addItem(
    key: Any,
    label: String,
    @DrawableRes leadingIcon: Int = 0,
    onClick: (CynoNixViewModel) -> Unit,
) {
    // leadingIcon defaults to 0 and is passed through unchanged.
    add(
        ActionType2(
            key = key,
            label = label,
            leadingIcon = leadingIcon,
            onClick = onClick
        )
    )
}

fun ItemSelector.addTextClassification(
    key: Any,
    textClassification: TextClassification,
    index: Int,
) {
    // The index argument is stored as the item's role.
    add(
        TextClassificationItem(
            key = key,
            textClassification = textClassification,
            role = index
        )
    )
}
