/*
 * Latest version info; AppUpdateHelper compares versionCode with the installed app's.
 */
package galbedex.lib.entity

class UpdateInfo {
    var versionCode: Int? = null
    var newFeature: String? = null
}
