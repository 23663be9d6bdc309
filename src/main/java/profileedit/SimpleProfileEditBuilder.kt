/*
 * Builder base that starts from a fresh ProfileEditModel with default values.
 */
package profileedit

import android.app.Activity

abstract class SimpleProfileEditBuilder<E>(activity: Activity, clazz: Class<*>) : ProfileEditBuilderBase<E, ProfileEditModel>(activity, clazz, ProfileEditModel())
