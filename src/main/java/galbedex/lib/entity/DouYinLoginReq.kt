package galbedex.lib.entity

/**
 * A DouYin sign-in.
 */
class DouYinLoginReq : OpenPlatformUserInfo()
