/*
 * Gson factory that gives java.util.Date to the Kakao SDK date adapter and every enum class to its
 * enum adapter. It returns null for all other types, so Gson moves on to its other factories.
 */
package app.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.kakao.sdk.common.json.KakaoDateTypeAdapter
import com.kakao.sdk.common.json.KakaoEnumTypeAdapter
import java.util.Date

class KakaoTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        val rawType = type.rawType as Class<*>
        return when {
            // The equality check matches Date itself only, so subclasses of Date are not handled
            // here.
            rawType == Date::class.java -> KakaoDateTypeAdapter() as TypeAdapter<T>
            rawType.isEnum -> KakaoEnumTypeAdapter(rawType) as TypeAdapter<T>
            else -> null
        }
    }
}
