package adcore;

/**
 * Stand-in for the ads SDK (not served): the callback of a full-screen ad while it is shown.
 */
public abstract class FullScreenCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdFailedToShow(AdLoadError error) {
    }
}
