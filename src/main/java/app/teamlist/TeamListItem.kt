/*
 * Team-list rows carry a type with an integer code; the key defaults to the type's name, and
 * fromCode throws on unknown codes.
 */
package app.teamlist

interface TeamListItem {
  val key: String
    get() = type.toString()
  val type: ItemType

  enum class ItemType(val code: Int) {
    Team(0), Notice(1)
    ;

    companion object ItemTypeCompanion {
      fun fromCode(value: Int): ItemType {
        return when (value) {
          Team.code -> Team
          Notice.code -> Notice
          else -> throw IllegalStateException()
        }
      }

    }
  }

}
