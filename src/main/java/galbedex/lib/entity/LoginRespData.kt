package galbedex.lib.entity

/**
 * The session a login gives: the user and the token later requests carry.
 */
class LoginRespData {
    var userInfo: UserInfo? = null
    var tokenInfo: TokenInfo? = null

    class TokenInfo {
        var token: String? = null
    }
}
