/*
 * Turns components into readable names and qualifies ComponentName class names with their package.
 */
package support

import android.content.ComponentName
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator

internal fun ComponentName.flattenComponentName(): String {
    // Cases are checked in order: package "com.app" with class "Main" becomes "com.app.Main",
    // while "org.x.Y" stays unchanged.
    return when {
        packageName.isEmpty() -> className

        className.startsWith("$packageName.") -> className

        className.contains('.') -> className

        else -> "$packageName.$className"
    }
}

internal fun describeComponent(component: Any): String {
    return when (component) {
        is FragmentNavigator.Destination -> {
            component.className
        }

        is DialogFragmentNavigator.Destination -> {
            component.className
        }

        is ActivityNavigator.Destination -> {
            component.component
                ?.flattenComponentName() ?: "Unknown"
        }

        is String -> {
            component
        }

        else -> {
            // Anonymous and local classes have no canonical name, so their simple name is used
            // instead.
            component.javaClass.canonicalName ?: component.javaClass.simpleName
        }
    }
}
