package app.composer

/**
 * 리스트 매개변수 (추가/삭제) 정의
 */
enum class ListAction {
    Add,
    Remove
}
