package galbedex.lib.ui.update

/**
 * What an update prompt hands back: go on into the app, or leave it (the user went to update).
 */
interface AppUpdateCallback {
    fun callNavigate()

    fun callExitApp()
}
