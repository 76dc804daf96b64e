package rewards;

/**
 * Stand-in for the ads SDK (not served): told when the user earns a rewarded ad's reward.
 */
public interface RewardListener {
    void onRewardEarned();
}
