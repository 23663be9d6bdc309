/*
 * Routes suppressed-exception calls to Throwable's built-in methods when the Android API level is
 * 19 or higher, and otherwise to the SuppressedExceptionHelper base implementation; the level is
 * read once by reflection in BuildVersionHolder.
 */
package app.util.suppression

import app.util.exception.SuppressedExceptionHelper

internal open class ThrowableSuppressionStrategy : SuppressedExceptionHelper() {

    private val isSdkAtLeast19: Boolean
        get() = (BuildVersionHolder.sdkInt?.let {
            it >= 19
        } ?: true)

    public override fun addSuppressed(exception: Throwable, suppressed: Throwable) {
        if (isSdkAtLeast19) {
            exception.addSuppressed(suppressed)
        } else {
            super.addSuppressed(exception, suppressed)
        }
    }

    public override fun getSuppressed2(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast19) {
            exception.suppressed.asList()
        } else {
            super.getSuppressed2(exception)
        }
    }

    private object BuildVersionHolder {
        /**
         * Left null on any reflection failure, on a non-Int value or on a level of 0 or below;
         * isSdkAtLeast19 then treats it as true.
         */
        @JvmField
        val sdkInt: Int? = try {
            Class
                .forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(/* obj = */ null) as? Int
        } catch (throwable : Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
