/*
 * Stand-in for RxPermissions (the library is served from JitPack, not here): requestEach asks for
 * the permissions that are not granted yet through the activity's result registry and emits one
 * Permission per name, in the order given, once the user has answered; requestEachCombined emits one
 * Permission for them all; request emits once, whether all of them are granted.
 */
package com.tbruyelle.rxpermissions3

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager
import io.reactivex.rxjava3.core.Observable
import java.util.UUID

class RxPermissions(private val activity: FragmentActivity) {

    fun requestEach(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val missing = permissions.filter { !isGranted(it) }
        if (missing.isEmpty()) {
            permissions.forEach { emitter.onNext(Permission(it, true, false)) }
            emitter.onComplete()
            return@create
        }
        val key = "rx-permissions-" + UUID.randomUUID()
        lateinit var unregister: () -> Unit
        val launcher = activity.activityResultRegistry.register(
            key,
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { result ->
            permissions.forEach { name ->
                val granted = result[name] ?: isGranted(name)
                emitter.onNext(
                    Permission(
                        name,
                        granted,
                        !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, name),
                    ),
                )
            }
            emitter.onComplete()
            unregister()
        }
        unregister = { launcher.unregister() }
        emitter.setCancellable { launcher.unregister() }
        launcher.launch(missing.toTypedArray())
    }

    /**
     * One Permission for all the names, as the library gives it: the names joined by ", ",
     * granted only when all are, and a rationale to show when any has one.
     */
    fun requestEachCombined(vararg permissions: String): Observable<Permission> =
        requestEach(*permissions).toList().filter { it.isNotEmpty() }.map { list ->
            Permission(
                list.joinToString(", ") { it.name },
                list.all { it.granted },
                list.any { it.shouldShowRequestPermissionRationale },
            )
        }.toObservable()

    fun request(vararg permissions: String): Observable<Boolean> =
        requestEach(*permissions).all { it.granted }.toObservable()

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
}
