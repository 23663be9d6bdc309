/*
 * Throwable whose message records where a failure happened and what the wrapped throwable was.
 */
package com.dordavel.channel.desk.android.model.etc

/**
 * For example, type Input with an exception whose simpleName is IOException and message "x" gives
 * "During Input, IOException:x".
 */
class FirebaseTrackingError(type: Type, throwable: Throwable) :
    Throwable(
        "During ${type}, " +
            "${throwable::class.java.simpleName}:" +
            "${throwable.message}",
    ) {

    enum class Type {
        FeatureFlag,
        Input,
        RxBus,
    }
}
