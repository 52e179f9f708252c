/*
 * What the user sends as feedback; Api.submitFeedback sends both fields.
 */
package galbedex.lib.entity

class Feedback {
    var content: String? = null
    var contact: String? = null
}
