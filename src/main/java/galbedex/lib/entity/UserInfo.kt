package galbedex.lib.entity

class UserInfo {
    var id: Int? = null
    var username: String? = null
    var nickname: String? = null
    var figureUrl: String? = null

    /**
     * Millisecond time the VIP membership ends; null or past means no membership.
     */
    var vipExpires: Long? = null
}
