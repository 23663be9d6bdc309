/*
 * Holds the current manager's optional name with value equality. Two instances that both lack a
 * name are equal and hash to zero.
 */
package chat.direct

class MyDirectChatMetadata(
    val myManagerName: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyDirectChatMetadata) return false

        if (myManagerName != other.myManagerName) return false

        return true
    }

    override fun hashCode(): Int {
        return myManagerName?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "MyDirectChatMetadata(myManagerName=$myManagerName)"
    }
}
