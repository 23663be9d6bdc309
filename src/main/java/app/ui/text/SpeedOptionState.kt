package app.ui.text

/**
 * Groups the delay, fast and normal text groups, each built by its own default constructor.
 */
class SpeedOptionState(
    val delay: ExtendedDescriptionText = ExtendedDescriptionText(),
    val fast: DescriptionText15 = DescriptionText15(),
    val normal: DescriptionMessage = DescriptionMessage()
)
