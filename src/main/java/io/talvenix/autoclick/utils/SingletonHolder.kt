/*
 * Lazily builds one T from the argument given to the first getInstance call, using double-checked
 * locking over a volatile field.
 */
package io.talvenix.autoclick.utils

open class SingletonHolder<out T, in A>(creator: (A) -> T) {

    private var creator: ((A) -> T)? = creator

    @Volatile private var instance: T? = null

    fun getInstance(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }
        synchronized(this) {
            val i2 = instance
            return if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // The creator is dropped after first use, so the arguments of later calls are
                // ignored.
                creator = null
                created
            }
        }
    }
}
