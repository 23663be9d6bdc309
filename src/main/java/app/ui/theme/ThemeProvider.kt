/*
 * Contract for supplying a style ID and a typography object of type b_2.
 */
package app.ui.theme

import r3.b_2

interface ThemeProvider {
    /** 스타일 ID 반환 */
    fun getStyleId(): Int

    fun getTypography(): b_2
}
