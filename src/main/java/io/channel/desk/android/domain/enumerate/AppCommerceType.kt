/*
 * Enumerates the commerce app kinds, each with a camel-case wire name that begins with app, plus a
 * trailing _Unknown entry.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class AppCommerceType {
    @SerialName("appCafe24")
    AppCafe24,

    @SerialName("appImweb")
    AppImweb,

    @SerialName("appMakeshop")
    AppMakeshop,

    @SerialName("appShopify")
    AppShopify,

    @SerialName("appShopby")
    AppShopby,

    @SerialName("appColorMe")
    AppColorMe,

    _Unknown,
}
