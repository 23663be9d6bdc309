package app.ui.text

/**
 * Holds a private MoreThanText group for the people-count text.
 */
class PeopleCount(
  private val peopleCount: MoreThanText = MoreThanText(),
)
