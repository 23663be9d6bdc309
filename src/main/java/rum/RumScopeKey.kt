/*
 * Builds RumScopeKey values from arbitrary keys. create first uses findComponentName to check for
 * an Activity or NavigationKey.ComponentKey; when one is found, id, url and name all come from its
 * ComponentName. Otherwise toScopeId, toScopeUrl and toScopeName each map the same object by its
 * runtime type. A non-null name argument always replaces the derived display name.
 */
package rum

import android.app.Activity
import android.content.ComponentName
import navigation.NavigationKey
import ui.placeholder.LabelHolder
import ui.placeholder.PlaceholderText

/**
 * Стабильный ключ для RUM scope-сущностей.
 *
 * @property id Стабильный идентификатор scope
 * @property url Человекочитаемый URL/пат scope
 * @property name Отображаемое имя scope
 */
data class RumScopeKey internal constructor(
    val id: String,
    val url: String,
    val name: String
) {
    /**
     * Фабрика для создания RumScopeKey из разных типов ключей
     */
    companion object ScopeKeyFactory {
        /**
         * Создает RumScopeKey из ключа (Activity, NavigationKey.ComponentKey или произвольного объекта)
         */
        fun create(key: Any, name: String? = null): RumScopeKey {
            val componentName = findComponentName(key)
            return if (componentName != null) {
                // The identity hash ties the id to this exact key instance, so two instances of
                // one Activity class get different ids but share the same url.
                val id = "${componentName.className}@${System.identityHashCode(key)}"
                val url = componentToUrl(componentName)
                RumScopeKey(id, url, name ?: componentName.className)
            } else {
                val id = toScopeId(key)
                val url = toScopeUrl(key)
                RumScopeKey(id, url, name ?: toScopeName(key))
            }
        }

        private fun findComponentName(key: Any): ComponentName? {
            return when (key) {
                is Activity -> key.componentName
                is NavigationKey.ComponentKey -> key.componentName()
                else -> null
            }
        }

        /**
         * Преобразует ComponentName в URL формат
         */
        private fun componentToUrl(key: ComponentName): String {
            // Example: package a.b with class Main gives a.b.Main, while a class name that already
            // contains a dot, such as x.Main, is returned unchanged.
            if (key.packageName.isEmpty()) return key.className
            var className = key.className
            if (className.startsWith("${key.packageName}.")) return className
            return if (className.contains('.')) {
                className
            } else {
                "${key.packageName}.${key.className}"
            }
        }

        /**
         * Конвертирует произвольный объект в стабильный ID
         */
        private fun toScopeId(key: Any): String {
            // Enum ids include the enum class name, so equal constant names in different enums
            // never collide. Placeholder ids append the index, so repeated texts stay distinct.
            return when (key) {
                is String -> key
                is Number -> key.toString()
                is Enum<*> -> "${key.javaClass.name}@${key.name}"
                is PlaceholderText -> "${key.text}#${key.index}"
                is LabelHolder -> "${key.label}#${key.index}"
                else -> {
                    // The fallback id is only as stable as the object's own toString output.
                    key.toString()
                }
            }
        }

        /**
         * Конвертирует произвольный объект в отображаемое имя
         */
        private fun toScopeName(key: Any): String {
            return when (key) {
                is String -> key
                is Number -> key.toString()
                is Enum<*> -> key.name
                is PlaceholderText -> key.text
                is LabelHolder -> key.label

                else -> key.javaClass.name
            }
        }

        /**
         * Конвертирует произвольный объект в URL формат
         */
        private fun toScopeUrl(key: Any): String {
            // Unlike the id, an enum url joins class and constant with a dot. For other objects,
            // the simple name is used when Java reports no canonical name.
            return when (key) {
                is String -> key
                is Number -> key.toString()
                is Enum<*> -> "${key.javaClass.name}.${key.name}"
                is PlaceholderText -> key.text
                is LabelHolder -> key.label
                else -> key.javaClass.canonicalName ?: key.javaClass.simpleName
            }
        }
    }
}
