package shapes

/** Represents the corner of a rectangle. **/
enum class Corner { BottomRight, BottomLeft, TopRight, TopLeft }
