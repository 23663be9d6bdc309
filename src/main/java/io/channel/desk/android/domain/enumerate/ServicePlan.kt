/*
 * Lists the service pricing plans as serializable values, each read and written by its camelCase
 * name, such as 'startupPackage'.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 채널서비스 요금제 값
 * */
@Suppress("unused")
@Serializable
public enum class ServicePlan {

    @SerialName("earlyStage")
    EarlyStage,

    @SerialName("growth")
    Growth,

    @SerialName("startupPackage")
    StartupPackage,

    @SerialName("enterprise")
    Enterprise,
}
