/*
 * Two stateless focus actions: save the focus state, or restore to the saved target.
 */
package app.composer

/**
 * 포커스 액션 정의
 */
internal sealed class FocusAction {
    data object SaveFocusState : FocusAction()
    data object RestoreToSavedTarget : FocusAction()
}
