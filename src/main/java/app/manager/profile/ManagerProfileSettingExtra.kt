/*
 * Empty class with no state or behaviour, used as ManagerProfileSettingLauncher's optional-extras parameter type.
 */
package app.manager.profile

class ManagerProfileSettingExtra
