package galbedex.lib.entity

/**
 * The server's whole answer to a login.
 */
class LoginResp : Resp() {
    var data: LoginRespData? = null
}
