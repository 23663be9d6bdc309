/*
 * Wraps one default-built DescriptionHolder9 under a public property, which callers can swap
 * through copy.
 */
package app.ui.text

data class KakaoUnavailableState(
    val kakaoUnavailable: DescriptionHolder9 = DescriptionHolder9()
)
