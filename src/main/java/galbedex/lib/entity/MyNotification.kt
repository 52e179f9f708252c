/*
 * A server notification; Api pages unread ones and marks ids read.
 */
package galbedex.lib.entity

class MyNotification {
    var id: Int? = null
    var title: String? = null
    var content: String? = null
}
