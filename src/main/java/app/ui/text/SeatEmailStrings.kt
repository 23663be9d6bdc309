/*
 * Groups the email input, footer, no-seat and title texts, and only title is public while the
 * others are private.
 */
package app.ui.text

data class SeatEmailStrings(
    private val emailInput: PlaceholderText2 = PlaceholderText2(),
    private val footer: DescriptionHolderFive = DescriptionHolderFive(),
    private val noSeat: DescriptionTitlePair4 = DescriptionTitlePair4(),
    val title: DuplicatedEmailText = DuplicatedEmailText(),
)
