package galbedex.lib.entity

/**
 * The user a sign-in platform (QQ, WeiXin, DouYin) authorised.
 */
open class OpenPlatformUserInfo {
    var openId: String? = null
    var nickname: String? = null
    var figureUrl: String? = null
}
