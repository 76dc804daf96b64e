/*
 * Both load outcomes go through one store routine keyed by kind, so a screen's interstitial field
 * reflects only the latest load. The activity passed must be the class that its kind names.
 */
package common;

import com.sellavo.pythonpoint.ActivityAdvance.AdvanceDetailsActivity;
import com.sellavo.pythonpoint.ActivityBasic.BasicDetailsActivity;
import com.sellavo.pythonpoint.ActivityCompiler.CompilerActivity;
import com.sellavo.pythonpoint.ActivityInterview.InterviewActivity;
import com.sellavo.pythonpoint.ActivityPrograme.ProgrameDetailsActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectDetailsActivity;

import adcore.AdLoadCallback;
import adcore.AdLoadError;
import base.ActivityHost;
import interstitial.InterstitialAdHelper;

/**
 * Stores a loaded interstitial in its screen: kind 0 advanced lesson, 1 basic lesson, 2 compiler,
 * 3 interview, 4 program, 5 project. A failed load clears it.
 */
public final class InterstitialCallback extends AdLoadCallback<InterstitialAdHelper> {
    public final ActivityHost activity;
    public final int kind;

    public InterstitialCallback(ActivityHost activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAdHelper ad) {
        store(ad);
    }

    @Override
    public void onAdFailed(AdLoadError error) {
        // Storing null makes the screen drop any earlier ad after a failed reload.
        store(null);
    }

    /**
     * Each kind writes a differently named field on its own activity class, which is why every
     * case has its own cast.
     */
    private void store(InterstitialAdHelper ad) {
        switch (kind) {
            case 0:
                ((AdvanceDetailsActivity) activity).adHelper = ad;
                break;
            case 1:
                ((BasicDetailsActivity) activity).adHelper = ad;
                break;
            case 2:
                ((CompilerActivity) activity).interstitialHelper = ad;
                break;
            case 3:
                ((InterviewActivity) activity).interstitialAd = ad;
                break;
            case 4:
                ((ProgrameDetailsActivity) activity).interstitialAd = ad;
                break;
            // Kind 5 and every unlisted kind land here, so an unexpected kind on another screen
            // throws ClassCastException rather than being ignored.
            default:
                ((ProjectDetailsActivity) activity).interstitialAdHelper = ad;
                break;
        }
    }
}
