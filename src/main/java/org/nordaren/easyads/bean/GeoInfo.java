package org.nordaren.easyads.bean;

/**
 * A location the app may hand the ad networks (AdConfig.getLocation); this app hands none.
 */
public class GeoInfo {
}
