/*
 * Read-only aggregate handed to AdnAdapter.initialize, holding the request type, ADN list,
 * mediation codes, a name-keyed ShowCtrl map and the custom bottom codes.
 */
package org.nordaren.easyads.bean;

import java.util.List;
import java.util.Map;

import p5.d_2;

public interface EasyAdsData {
    @d_2 String getRequestType();

    @d_2 List<ADN> getADNList();

    @d_2 List<MediationCode> getCodeList();

    /**
     * 名字和 {@link ShowCtrl} 对象的映射
     */
    @d_2 Map<String, ShowCtrl> getShowCtrl();

    /**
     * 兜底代码集合
     */
    @d_2 List<CustomBottomCode> getCustomBottomCodeList();
}
