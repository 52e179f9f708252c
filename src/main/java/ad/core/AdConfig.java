package ad.core;

/**
 * What the app lets the ad networks do. A null Boolean leaves the choice to the network.
 */
public interface AdConfig {
    Boolean canShowAd();
}
