package org.nordaren.easyads.base;

import ad.core.AdnInitListener;

import androidx.annotation.NonNull;

/**
 * 建议按照 SDK 的初始化步骤撰写 init 的流程
 * <p>
 * 在 init 方法中通过 listener 回调初始化结果
 */
public interface AdapterProvider {
    /**
     * 获取 SDK 版本号
     */
    @NonNull
    String getSDKVersion();

    /**
     * 初始化
     */
    void init(@NonNull AdnAdapter adnAdapter, @NonNull AdnInitListener listener);

}
