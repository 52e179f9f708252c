/*
 * What AutoClickService posts on EventBus when the gesture of a process item has completed or
 * been cancelled.
 */
package io.talvenix.autoclick.entity

import io.talvenix.autoclick.db.entity.ProcessItem

class GestureResult(val item: ProcessItem, val completed: Boolean)
