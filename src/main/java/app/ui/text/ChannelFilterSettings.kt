/*
 * Holds one nested text holder per channel filter option, and each option uses its own holder
 * type, all constructed fresh by default.
 */
package app.ui.text

class ChannelFilterSettings(
	val all: InviteCard = InviteCard(),
	val directChat: DescribedTitle = DescribedTitle(),
	val privateOption: DescriptionState5 = DescriptionState5(),
	val publicOption: DescriptionNotice = DescriptionNotice(),
	val withMe: DescriptionTitleText4 = DescriptionTitleText4()
)
