/*
 * The name the dialogs use for the bottom sheet whose ViewBinding content is inflated by
 * reflection: CustomViewBottomSheelDialog.
 */
package dialog.sheet

typealias ReflectBottomSheetDialog<T, E> = CustomViewBottomSheelDialog<T, E>
