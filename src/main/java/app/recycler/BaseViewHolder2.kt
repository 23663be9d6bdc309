/*
 * A base view holder that builds its view binding lazily by reflection, owns the disposable
 * containers DisposableHost requires, and keeps a main-thread coroutine scope. Adapters call
 * recycle when the view is recycled, which cancels the scope's coroutines and installs a fresh
 * scope before the onRecycled hook runs. Uncaught coroutine failures reach reportError through the
 * scope's handler.
 */
package app.recycler

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.util2.ClassUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dordavel.channel.desk.android.base.disposable.DisposableHost
import com.dordavel.channel.desk.android.enumerate.Action
import com.dordavel.channel.desk.android.enumerate.MultipleBindAction
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.logging.LogType
import app.logging.logger
import base.Releasable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

@Suppress("LeakingThis")
abstract class BaseViewHolder2<T : ViewBinding> constructor(itemView: View)
    : RecyclerView.ViewHolder(itemView), DisposableHost {

    /**
     * Returns the [Context] object from the view.
     *
     * @return the [Context] object from the view
     */
    val context: Context
        get() = itemView.context

    /**
     * Returns The binding of the View Holder.
     *
     * @return Returns the binding of the View
     */
    val binding: T by lazy { createBinding(this, itemView) as T }

    /**
     * These are final overrides, so subclasses cannot swap out the containers the host interface
     * exposes.
     */
    final override val disposables = CompositeDisposable()
    final override val keyDisposables = HashMap<Action, Disposable>()
    final override val multipleDisposables = hashMapOf<MultipleBindAction, CompositeDisposable>()

    /**
     * This is null until the first getScope call, and recycle replaces it each time.
     */
    private var scope: CoroutineScope? = null

    private var resource: Releasable? = null

    protected open fun onRecycled() { }

    companion object {
        /**
         * Finds the holder's ViewBinding class through ClassUtils and calls that class's static
         * bind(View). A null class fails at the !!, and a class without bind throws
         * NoSuchMethodException.
         */
        private fun createBinding(viewHolder: BaseViewHolder2<*>, view: View): ViewBinding {
            val bindingClass: Class<*> = ClassUtils.resolveGenericClass(
                viewHolder.javaClass,
                ViewBinding::class.java
            )!!
            val bindingMethod: Method = bindingClass.getMethod("bind", View::class.java)
            return bindingMethod.invoke(null, view) as ViewBinding
        }

        private fun handleCoroutineError(viewHolder: BaseViewHolder2<*>, throwable: Throwable) {
            viewHolder.reportError(throwable)
        }
    }

    /**
     * Because it is registered under CoroutineExceptionHandler.Key, this element is the context's
     * exception handler and forwards uncaught coroutine failures to reportError.
     */
    private class ScopeExceptionHandler(
        exceptionHandler: CoroutineExceptionHandler.Key,
        val holder: BaseViewHolder2<*>
    ) : AbstractCoroutineContextElement(exceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            handleCoroutineError(holder, exception)
        }
    }

    /**
     * Creates the scope on first use and caches it until recycle swaps it.
     */
    fun getScope(): CoroutineScope {
        return scope ?: createScope().also {
            scope = it
        }
    }

    open fun getResource(): Releasable? {
        return resource
    }

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings, and such failures go to
     * ScopeExceptionHandler instead.
     */
    private fun createScope(): CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + ScopeExceptionHandler(CoroutineExceptionHandler, this))

    /**
     * Clears the disposables, releases the resource and replaces the coroutine scope with a fresh
     * one before the holder is reused.
     */
    fun recycle() {
        clearAll()
        getResource()?.release()
        // Calling getScope here creates a scope if none exists yet, so cancel always has a target.
        // The old coroutines are stopped before the new scope is installed.
        getScope().cancel()
        scope = createScope()
        // This runs last, so subclass cleanup sees the fresh scope.
        onRecycled()
    }

    private fun reportError(throwable: Throwable) {
        throwable.printStackTrace()
        // Common network failures are only printed. Anything else is logged as a report and also
        // recorded in Crashlytics.
        if (throwable !is java.net.SocketException
            && throwable !is SocketTimeoutException
            && throwable !is SSLHandshakeException
            && throwable !is UnknownHostException
            && throwable !is retrofit2.HttpException
        ) {
            logger().log("BaseViewHolder", LogType.REPORT, throwable, emptyMap())
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }
}
