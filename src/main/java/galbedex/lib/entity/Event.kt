/*
 * A value that LiveData hands on once: an observer takes the content the first time and is not
 * given it again, e.g. after a configuration change.
 */
package galbedex.lib.entity

open class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? {
        if (handled) return null
        handled = true
        return content
    }
}
