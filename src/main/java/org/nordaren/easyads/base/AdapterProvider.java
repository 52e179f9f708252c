package org.nordaren.easyads.base;

import ad.core.AdnInitListener;

import p5.d_2;

/**
 * 建议按照 SDK 的初始化步骤撰写 init 的流程
 * <p>
 * 在 init 方法中通过 listener 回调初始化结果
 */
public interface AdapterProvider {
    /**
     * 获取 SDK 版本号
     */
    @d_2
    String getSDKVersion();

    /**
     * 初始化
     */
    void init(@d_2 AdnAdapter adnAdapter, @d_2 AdnInitListener listener);

}
