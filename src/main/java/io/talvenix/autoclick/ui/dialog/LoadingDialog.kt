/*
 * Adapts LoadDialog to the LoadingIndicator interface by forwarding show and dismiss.
 */
package io.talvenix.autoclick.ui.dialog

import android.app.Activity

import loading.LoadingIndicator

class LoadingDialog(activity: Activity) : LoadingIndicator {
    private val loadDialog = LoadDialog(activity)

    override fun dismiss() {
        loadDialog.dismiss()
    }

    override fun show() {
        loadDialog.show()
    }
}
