package org.nordaren.easyads.bean;

/**
 * How often an ad may be shown, by name in {@link EasyAdsData#getShowCtrl()}; this app hands no ad data.
 */
public interface ShowCtrl {
}
