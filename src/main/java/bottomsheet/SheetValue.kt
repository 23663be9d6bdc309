package bottomsheet

/**
 * Enum representing the permissible anchors used for the `ModalBottomSheet`.
 */
enum class SheetValue {

    /**
     * Represents the collapsed state of the sheet.
     */
    Collapsed,

    /**
     * Represents the half-expanded state of the sheet.
     */
    HalfExpanded,

    /**
     * Represents the fully open state of the sheet
     */
    Expanded
}
