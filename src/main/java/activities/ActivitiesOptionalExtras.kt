/*
 * Empty class with no state or behaviour, used as ActivitiesLaunch's optional-extras parameter type.
 */
package activities

class ActivitiesOptionalExtras
