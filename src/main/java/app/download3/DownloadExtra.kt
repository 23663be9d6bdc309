/*
 * Empty class with no state or behaviour, used as DownloadLauncher's optional-extras parameter type.
 */
package app.download3

class DownloadExtra
