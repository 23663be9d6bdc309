package app.recipient2

import app.recipient.settings.RecipientBottomSheetData

/**
 * Chip 可见性
 */
sealed interface ChipVisibility {
    /**
     * 隐藏
     */
    data object Hidden : ChipVisibility

    /**
     * 显示
     * @param data 接收者数据
     * @param type 接收者类型
     * @param index 接收者索引
     */
    data class Shown(
        val data: RecipientBottomSheetData,
        val type: RecipientType,
        val index: Int
    ) : ChipVisibility
}
