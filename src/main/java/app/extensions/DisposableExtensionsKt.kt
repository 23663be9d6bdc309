/*
 * Registers Rx disposables with a DisposableHost, optionally under an Action key, and hands
 * dialogs to an owner's priority queue instead of showing them directly.
 */
package app.extensions

import android.app.Dialog
import dialog2.DialogQueueOwner
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.DialogPriority
import io.reactivex.rxjava3.disposables.Disposable

/**
 * 현 Disposable 을 [controller] 에 추가
 */
inline fun Disposable.addTo(controller: DisposableHost) {
    controller.addDisposable(this)
}

/**
 * [controller] 에 [action] Key 로 Disposable 을 추가합니다.
 */
inline fun Disposable.addToWithAction(controller: DisposableHost, action: Action) {
    // The Action is the key the host stores this disposable under.
    controller.addKeyDisposable(this, action)
}

/**
 * Dialog 를 [priority] 와 함께 Queue 에 추가합니다.
 *
 * @param controllerOwner Queue 를 management 하는 대상
 */
fun Dialog.enqueueDialog(controllerOwner: DialogQueueOwner, priority: DialogPriority = DialogPriority.Default) {
    // Uses DialogPriority.Default unless a priority is given. When the dialog actually appears is
    // decided by dialogQueue.
    controllerOwner.dialogQueue.enqueue(this, priority)
}
