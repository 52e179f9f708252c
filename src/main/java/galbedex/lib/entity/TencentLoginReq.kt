package galbedex.lib.entity

/**
 * A QQ or WeiXin sign-in.
 */
class TencentLoginReq : OpenPlatformUserInfo()
