/*
 * Only the four formats the tests report.
 */
package com.appsflyer.adrevenue.adnetworks;

/**
 * Stand-in for AppsFlyer's ad revenue SDK (not served): the ad formats a report names.
 */
public enum AppsFlyerAdNetworkEventType {
    BANNER, INTERSTITIAL, REWARDED, APP_OPEN
}
