package com.google.ads.mediation.admob;

/**
 * Stand-in for the ads SDK's own mediation adapter (not served); its class name keys its extras.
 */
public final class AdMobAdapter {
}
