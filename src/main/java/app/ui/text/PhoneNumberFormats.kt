package app.ui.text

/**
 * Keeps private international and twilio text groups, each built from its defaults.
 */
class PhoneNumberFormats(
  private val international: TabModel = TabModel(),
  private val twilio: FollowupHolder = FollowupHolder(),
)
