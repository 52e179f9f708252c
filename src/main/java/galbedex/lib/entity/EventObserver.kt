/*
 * Observes LiveData of Event and calls the block with each content that no one has taken yet.
 */
package galbedex.lib.entity

import androidx.lifecycle.Observer

class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEvent)
    }
}
