package galbedex.lib.entity

/**
 * The envelope of every answer of the server: code 0 means success, msg says what happened.
 */
open class Resp {
    var code: Int = -1
    var msg: String? = null
}
