/*
 * Exposes one BottomSheet text group, default-constructed unless a caller passes another one in.
 */
package app.ui.text

class BottomSheetHolder2(val bottomSheet: BottomSheet = BottomSheet())
