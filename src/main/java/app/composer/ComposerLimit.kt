package app.composer

/**
 * 아이템 리스트 최대 개수 제한
 */
enum class ComposerLimit(val maxCount: Int) {
    ActionButton(2),
    File(20),
    Form(4)
}
