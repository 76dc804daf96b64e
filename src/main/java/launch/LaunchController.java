/*
 * Runs a three-second countdown whose one-second ticks do nothing. When it finishes, it asks the
 * application's app-open ad manager to show an ad, passing a MultiHandler built around this
 * controller as the completion listener.
 */
package launch;

import android.app.Activity;
import android.os.CountDownTimer;

import com.sellavo.pythonpoint.OpenAd.MyApplication;

import ads.dispatch.MultiHandler;

/**
 * The launcher's countdown: when it ends, the app-open ad is offered, and the home screen opens
 * once it is done.
 */
public final class LaunchController extends CountDownTimer {
    private static final long COUNTDOWN_MILLIS = 3000;

    public final Activity activity;

    public LaunchController(Activity activity) {
        super(COUNTDOWN_MILLIS, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        ((MyApplication) activity.getApplication()).appOpenAdManager.showAdIfAvailable(activity,
                new MultiHandler(10, this));
    }
}
