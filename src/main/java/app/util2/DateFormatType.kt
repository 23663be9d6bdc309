/*
 * Date format kinds; translate is false only for both ISO variants.
 */
package app.util2

enum class DateFormatType(val translate: Boolean) {
    Iso(false),
    IsoOptionalYear(false),
    Default(true),
    DateFixed(true),
    Full(true)
}
