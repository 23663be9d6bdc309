package app.spans2

/**
 * The type of text inserted.
 */
enum class InsertionType {
    /** A dash followed by a space is inserted at the start of a line. **/
    DashSpace,

    /** A line feed is inserted. **/
    LineFeed,
}
