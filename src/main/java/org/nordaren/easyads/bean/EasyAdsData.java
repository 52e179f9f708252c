/*
 * Read-only aggregate handed to AdnAdapter.initialize, holding the request type, ADN list,
 * mediation codes, a name-keyed ShowCtrl map and the custom bottom codes.
 */
package org.nordaren.easyads.bean;

import java.util.List;
import java.util.Map;

import androidx.annotation.NonNull;

public interface EasyAdsData {
    @NonNull String getRequestType();

    @NonNull List<ADN> getADNList();

    @NonNull List<MediationCode> getCodeList();

    /**
     * 名字和 {@link ShowCtrl} 对象的映射
     */
    @NonNull Map<String, ShowCtrl> getShowCtrl();

    /**
     * 兜底代码集合
     */
    @NonNull List<CustomBottomCode> getCustomBottomCodeList();
}
