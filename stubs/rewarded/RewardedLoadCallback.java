package rewarded;

import adcore.AdLoadCallback;

/**
 * Stand-in for the ads SDK (not served): the load callback of a rewarded ad.
 */
public abstract class RewardedLoadCallback extends AdLoadCallback<RewardedAd> {
}
