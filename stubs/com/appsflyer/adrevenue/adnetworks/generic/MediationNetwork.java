/*
 * Only googleadmob here; AppsFlyer's enum lists many networks.
 */
package com.appsflyer.adrevenue.adnetworks.generic;

/**
 * Stand-in for AppsFlyer's ad revenue SDK (not served): the mediation network a report names.
 */
public enum MediationNetwork {
    googleadmob
}
