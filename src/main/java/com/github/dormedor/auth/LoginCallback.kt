package com.github.dormedor.auth

import galbedex.lib.entity.OpenPlatformUserInfo

/**
 * The outcome of a sign-in with QQ ("qq"), WeiXin ("weixin") or DouYin ("douyin").
 */
interface LoginCallback {
    fun onSuccess(loginType: String, info: OpenPlatformUserInfo)

    fun onCancel(loginType: String)

    fun onError(loginType: String, code: Int, msg: String?)
}
