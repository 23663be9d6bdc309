/*
 * Builds a comma-separated key:value description of a service context, in the fixed order service,
 * version, sdk_version, env.
 */
package support

import core.ServiceContext

/**
 * Builds the service description of [context].
 *
 * Typically it looks like "service:SERVICE_NAME,version:VERSION,sdk_version:SDK_VERSION,env:ENV",
 * followed by ",variant:VARIANT" when a variant is set.
 *
 * @param context The context whose service description is built.
 */
internal fun describeService(context: ServiceContext): String {
    val buffer = StringBuilder()

    buffer.append("service:")
    buffer.append(context.service)

    buffer.append(",")
    buffer.append("version:")
    buffer.append(context.version)

    buffer.append(",")
    buffer.append("sdk_version:")
    buffer.append(context.sdkVersion)

    buffer.append(",")
    buffer.append("env:")
    buffer.append(context.env)

    // An empty variant adds nothing: variant "beta" appends ",variant:beta", while "" leaves the
    // string ending with the env value.
    if (context.variant.isNotEmpty()) {
        buffer.append(",")
        buffer.append("variant:")
        buffer.append(context.variant)
    }

    return buffer.toString()
}
