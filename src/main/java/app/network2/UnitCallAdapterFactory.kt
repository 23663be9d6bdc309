/*
 * Lets Retrofit choose UnitCallAdapter only for service methods declared to return Call<Unit>.
 * Returning null hands every other return type on to the next registered factory.
 */
package app.network2

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Provides UnitCallAdapter for Call<Unit> return types.
 */
class UnitCallAdapterFactory : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (Call::class.java != getRawType(returnType)) {
            return null
        }

        // A raw Call without a type argument throws here instead of falling through to another
        // factory.
        if (returnType !is ParameterizedType) {
            throw IllegalStateException("Call<T> must be a ParameterizedType")
        }

        // This reads T from Call<T>, resolving a wildcard to its upper bound.
        val responseType = getParameterUpperBound(0, returnType)

        return if (responseType != Unit::class.java) {
            null
        } else UnitCallAdapter()
    }
}
