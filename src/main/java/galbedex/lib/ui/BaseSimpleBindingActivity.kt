/*
 * Base of the screens without a view model: sets the content through DataBindingUtil from
 * getLayoutId(), keeps the binding (a field Java subclasses read) with this activity as its
 * lifecycle owner, and styles the status bar as the subclass asks.
 */
package galbedex.lib.ui

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseSimpleBindingActivity<B : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: B

    abstract fun getLayoutId(): Int

    /**
     * True draws the content behind a transparent status bar.
     */
    open fun useFullScreenMode() = false

    /**
     * True gives the status bar dark icons, for screens with a light top.
     */
    open fun useLightMode() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useFullScreenMode()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
        }
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = useLightMode()
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
    }
}
