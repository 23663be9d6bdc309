/*
 * Collects one text holder per blocking reason, each defaulting to a new instance; blockChat,
 * blockMessengerConnectFail, blockPlan, indebted and restricted are public, while the rest stay
 * private to the class.
 */
package app.ui.text

class BlockReasons(private val banned: HeadingTitle = HeadingTitle(),
    private val block3rdParty: DescriptionTitle14 = DescriptionTitle14(),
    val blockChat: DateText = DateText(),
    val blockMessengerConnectFail: DescriptionAndTitle6 = DescriptionAndTitle6(),
    val blockPlan: TitleAndDescription = TitleAndDescription(),
    private val blockSnsLimit: DescriptionWithTitle = DescriptionWithTitle(),
    val indebted: TitledDescription = TitledDescription(),
    val restricted: DescriptionAndTitleAlt = DescriptionAndTitleAlt(),
    private val unpaid: TitleSubtext = TitleSubtext())
