/*
 * Gives six heading levels a font size and vertical padding, both shrinking with depth.
 */
package app.markdown

enum class HeadingLevel(val fontSize: Int, val paddingTop: Int, val paddingBottom: Int) {
    LEVEL_1(24, 22, 10),
    LEVEL_2(22, 20, 8),
    LEVEL_3(18, 18, 8),
    LEVEL_4(17, 16, 6),
    LEVEL_5(16, 14, 4),
    LEVEL_6(15, 12, 4);
}
