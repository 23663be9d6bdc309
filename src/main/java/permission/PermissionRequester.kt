/*
 * Asks for runtime permissions from an activity and emits one result per permission: whether it
 * was granted and, when not, whether the system will no longer show its prompt (denied without a
 * rationale to show).
 */
package permission

import androidx.fragment.app.FragmentActivity
import com.tbruyelle.rxpermissions3.RxPermissions
import io.reactivex.rxjava3.core.Observable

class PermissionRequester(private val activity: FragmentActivity) {

    class Result(
        val name: String,
        val isGranted: Boolean,
        val isPermanentlyDenied: Boolean,
    )

    fun request(vararg permissions: String): Observable<Result> =
        RxPermissions(activity)
            .requestEach(*permissions)
            .map { Result(it.name, it.granted, !it.granted && !it.shouldShowRequestPermissionRationale) }
}
