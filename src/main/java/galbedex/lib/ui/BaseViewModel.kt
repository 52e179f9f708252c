/*
 * Base of the screens' view models: a ViewModel that the screen also adds as an observer of its
 * lifecycle, with the application context at hand.
 */
package galbedex.lib.ui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import galbedex.lib.MKMP

open class BaseViewModel : ViewModel(), DefaultLifecycleObserver {
    val context: Context
        get() = MKMP.getInstance().context()
}
