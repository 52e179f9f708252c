/*
 * Keeps one shared WindowManager wrapper for adding, updating and removing floating views. Each
 * call catches any exception from the window manager, prints its stack trace and returns false, so
 * callers check a Boolean instead of handling exceptions.
 */
package io.talvenix.autoclick.ui.floating

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.WindowManager
import io.talvenix.autoclick.utils.SingletonHolder

@SuppressLint("StaticFieldLeak")
class FloatingManager private constructor(context: Context) {

    /**
     * Looked up once when the instance is built, from the Context passed to the constructor.
     */
    private val mWindowManager: WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    fun addView(view: View, params: WindowManager.LayoutParams): Boolean {
        return try {
            mWindowManager.addView(view, params)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun removeView(view: View): Boolean {
        return try {
            mWindowManager.removeView(view)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun updateView(view: View, params: WindowManager.LayoutParams): Boolean {
        return try {
            mWindowManager.updateViewLayout(view, params)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The constructor is private, so instances come only through this companion, which hands
     * SingletonHolder a lambda that builds one from a Context.
     */
    companion object: SingletonHolder<FloatingManager, Context>({ FloatingManager(it) })

}
