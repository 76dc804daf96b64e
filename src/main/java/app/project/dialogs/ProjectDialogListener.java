/*
 * Builds and drives six project dialogs on ProjectActivity. Actions 0 to 5 each create a dialog
 * that cannot be cancelled, store it in the matching activity field and point the activity's
 * shared button and text fields at its views. They then wire its buttons: if a stored preference
 * holds that slot's marker value, the go button is shown and opens the project; otherwise the ad
 * button hands off to ProjectSelectListener. Actions 6 to 16 and the default are the go and cancel
 * responses for those dialogs, so a slot's build action must run before its go or cancel action.
 */
package app.project.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sellavo.pythonpoint.ActivityProject.ProjectActivity;
import com.sellavo.pythonpoint.ActivityProject.ProjectDetailsActivity;
import com.sellavo.pythonpoint.R;

/**
 * One class both opens each dialog and listens to the buttons inside it; the action number alone
 * tells these roles apart.
 */
public final class ProjectDialogListener
        implements View.OnClickListener {
    /**
     * Open actions are 0 to 5, one per slot. In the same slot order, go actions are 10, 8, 14, 6,
     * 12, 16, and cancel actions are 11, 9, 15, 7, 13 and any other value.
     */
    public final int action;
    /**
     * Every dialog, button and preference is read from or written to this activity, so all
     * listeners made for it share its state.
     */
    public final ProjectActivity activity;

    public ProjectDialogListener(ProjectActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // Slot one. Each run creates a new Dialog and replaces the field, so go and cancel
            // always dismiss the dialog most recently opened for this slot.
            case 0: {
                (activity.firstDialog = new Dialog(activity)).setContentView(R.layout.dialog_box);
                // Because the dialog cannot be cancelled, the back press and touches outside it do
                // not close it; only the wired buttons do.
                activity.firstDialog.setCancelable(false);
                // All six slots share these four activity fields, so from here on they point at
                // slot one's views until another slot is opened.
                activity.showAdsButton = (Button) activity.firstDialog.findViewById(R.id.Project_buttonShowAds);
                activity.cancelButton = (Button) activity.firstDialog.findViewById(R.id.Project_buttonCancel);
                activity.goButton = (Button) activity.firstDialog.findViewById(R.id.Project_buttonGo);
                activity.dialogTextView = (TextView) activity.firstDialog.findViewById(R.id.Project_textView);
                // Only the chosen button gets a listener from this code; the other one is left
                // unwired here.
                View button;
                View.OnClickListener listener;
                // Reward already earned: hide the ad button and let the user open the project directly
                if (activity.preferences.getString("projOne", "z").equals("alex")) {
                    // Only an exact match with the stored string counts. An unset key returns the
                    // default "z", which never equals the marker, so that case takes the ad path.
                    activity.showAdsButton.setVisibility(View.GONE);
                    activity.goButton.setVisibility(View.VISIBLE);
                    activity.dialogTextView.setText(R.string.dialog_reward_earn);
                    button = activity.goButton;
                    // Action 10 later dismisses firstDialog and opens details with the title pro1.
                    listener = new ProjectDialogListener(activity, 10);
                } else {
                    button = activity.showAdsButton;
                    // Slot index 0 is passed on, and ProjectSelectListener turns it into counter
                    // 1.
                    listener = new ProjectSelectListener(activity, 0);
                }
                button.setOnClickListener(listener);
                // Action 11 only dismisses the dialog, so cancel never starts the details screen.
                activity.cancelButton.setOnClickListener(new ProjectDialogListener(activity, 11));
                activity.firstDialog.show();
                // After show(), the window is set to the parent's full width, with a height that
                // wraps its content.
                activity.firstDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            }
            // Slot two repeats slot one's steps with the key projTwo and its own marker; go is
            // action 8 and cancel is action 9.
            case 1: {
                (activity.secondDialog = new Dialog(activity)).setContentView(R.layout.dialog_box);
                activity.secondDialog.setCancelable(false);
                activity.showAdsButton = (Button) activity.secondDialog.findViewById(R.id.Project_buttonShowAds);
                activity.cancelButton = (Button) activity.secondDialog.findViewById(R.id.Project_buttonCancel);
                activity.goButton = (Button) activity.secondDialog.findViewById(R.id.Project_buttonGo);
                activity.dialogTextView = (TextView) activity.secondDialog.findViewById(R.id.Project_textView);
                View button;
                View.OnClickListener listener;
                // The default "y" also never matches the marker, so an unset projTwo key shows the
                // ad button.
                if (activity.preferences.getString("projTwo", "y").equals("morgan")) {
                    activity.showAdsButton.setVisibility(View.GONE);
                    activity.goButton.setVisibility(View.VISIBLE);
                    activity.dialogTextView.setText(R.string.dialog_reward_earn);
                    button = activity.goButton;
                    // Action 8 dismisses secondDialog and opens details with the title pro2.
                    listener = new ProjectDialogListener(activity, 8);
                } else {
                    button = activity.showAdsButton;
                    // Slot index 1 becomes counter 2 in ProjectSelectListener.
                    listener = new ProjectSelectListener(activity, 1);
                }
                button.setOnClickListener(listener);
                activity.cancelButton.setOnClickListener(new ProjectDialogListener(activity, 9));
                activity.secondDialog.show();
                activity.secondDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            }
            // Slot three uses the key projThree, go action 14 and cancel action 15.
            case 2: {
                (activity.thirdDialog = new Dialog(activity)).setContentView(R.layout.dialog_box);
                activity.thirdDialog.setCancelable(false);
                activity.showAdsButton = (Button) activity.thirdDialog.findViewById(R.id.Project_buttonShowAds);
                activity.cancelButton = (Button) activity.thirdDialog.findViewById(R.id.Project_buttonCancel);
                activity.goButton = (Button) activity.thirdDialog.findViewById(R.id.Project_buttonGo);
                activity.dialogTextView = (TextView) activity.thirdDialog.findViewById(R.id.Project_textView);
                View button;
                View.OnClickListener listener;
                if (activity.preferences.getString("projThree", "y").equals("soft")) {
                    activity.showAdsButton.setVisibility(View.GONE);
                    activity.goButton.setVisibility(View.VISIBLE);
                    activity.dialogTextView.setText(R.string.dialog_reward_earn);
                    button = activity.goButton;
                    // Action 14 opens details with the title pro3.
                    listener = new ProjectDialogListener(activity, 14);
                } else {
                    button = activity.showAdsButton;
                    // Slot index 2 becomes counter 3.
                    listener = new ProjectSelectListener(activity, 2);
                }
                button.setOnClickListener(listener);
                activity.cancelButton.setOnClickListener(new ProjectDialogListener(activity, 15));
                activity.thirdDialog.show();
                activity.thirdDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            }
            // Slot four uses the key projFour, go action 6 and cancel action 7.
            case 3: {
                (activity.fourthDialog = new Dialog(activity)).setContentView(R.layout.dialog_box);
                activity.fourthDialog.setCancelable(false);
                activity.showAdsButton = (Button) activity.fourthDialog.findViewById(R.id.Project_buttonShowAds);
                activity.cancelButton = (Button) activity.fourthDialog.findViewById(R.id.Project_buttonCancel);
                activity.goButton = (Button) activity.fourthDialog.findViewById(R.id.Project_buttonGo);
                activity.dialogTextView = (TextView) activity.fourthDialog.findViewById(R.id.Project_textView);
                View button;
                View.OnClickListener listener;
                if (activity.preferences.getString("projFour", "y").equals("around")) {
                    activity.showAdsButton.setVisibility(View.GONE);
                    activity.goButton.setVisibility(View.VISIBLE);
                    activity.dialogTextView.setText(R.string.dialog_reward_earn);
                    button = activity.goButton;
                    // Action 6 opens details with the title pro4.
                    listener = new ProjectDialogListener(activity, 6);
                } else {
                    button = activity.showAdsButton;
                    // Slot index 3 becomes counter 4.
                    listener = new ProjectSelectListener(activity, 3);
                }
                button.setOnClickListener(listener);
                activity.cancelButton.setOnClickListener(new ProjectDialogListener(activity, 7));
                activity.fourthDialog.show();
                activity.fourthDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            }
            // Slot five uses the key projFive, go action 12 and cancel action 13; its title is
            // proj2, not pro5.
            case 4: {
                (activity.fifthDialog = new Dialog(activity)).setContentView(R.layout.dialog_box);
                activity.fifthDialog.setCancelable(false);
                activity.showAdsButton = (Button) activity.fifthDialog.findViewById(R.id.Project_buttonShowAds);
                activity.cancelButton = (Button) activity.fifthDialog.findViewById(R.id.Project_buttonCancel);
                activity.goButton = (Button) activity.fifthDialog.findViewById(R.id.Project_buttonGo);
                activity.dialogTextView = (TextView) activity.fifthDialog.findViewById(R.id.Project_textView);
                View button;
                View.OnClickListener listener;
                if (activity.preferences.getString("projFive", "y").equals("app")) {
                    activity.showAdsButton.setVisibility(View.GONE);
                    activity.goButton.setVisibility(View.VISIBLE);
                    activity.dialogTextView.setText(R.string.dialog_reward_earn);
                    button = activity.goButton;
                    listener = new ProjectDialogListener(activity, 12);
                } else {
                    button = activity.showAdsButton;
                    // Slot index 4 becomes counter 5.
                    listener = new ProjectSelectListener(activity, 4);
                }
                button.setOnClickListener(listener);
                activity.cancelButton.setOnClickListener(new ProjectDialogListener(activity, 13));
                activity.fifthDialog.show();
                activity.fifthDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            }
            // Slot six uses the key projSix and go action 16. Its cancel action, 17, has no case
            // of its own and is handled by the default branch.
            case 5: {
                (activity.sixthDialog = new Dialog(activity)).setContentView(R.layout.dialog_box);
                activity.sixthDialog.setCancelable(false);
                activity.showAdsButton = (Button) activity.sixthDialog.findViewById(R.id.Project_buttonShowAds);
                activity.cancelButton = (Button) activity.sixthDialog.findViewById(R.id.Project_buttonCancel);
                activity.goButton = (Button) activity.sixthDialog.findViewById(R.id.Project_buttonGo);
                activity.dialogTextView = (TextView) activity.sixthDialog.findViewById(R.id.Project_textView);
                View button;
                View.OnClickListener listener;
                if (activity.preferences.getString("projSix", "y").equals("myapp")) {
                    activity.showAdsButton.setVisibility(View.GONE);
                    activity.goButton.setVisibility(View.VISIBLE);
                    activity.dialogTextView.setText(R.string.dialog_reward_earn);
                    button = activity.goButton;
                    listener = new ProjectDialogListener(activity, 16);
                } else {
                    button = activity.showAdsButton;
                    // Slot index 5 falls to ProjectSelectListener's default branch and becomes
                    // counter 6.
                    listener = new ProjectSelectListener(activity, 5);
                }
                button.setOnClickListener(listener);
                activity.cancelButton.setOnClickListener(new ProjectDialogListener(activity, 17));
                activity.sixthDialog.show();
                activity.sixthDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                break;
            }
            // Go for slot four. fourthDialog must already have been built by action 3, and it is
            // dismissed before the details screen starts.
            case 6: {
                activity.fourthDialog.dismiss();

                Intent intent = new Intent(activity
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro4");
                activity.startActivity(intent);
                break;
            }

            // Cancel for slot four closes the dialog and stays on the current screen.
            case 7: {
                activity.fourthDialog.dismiss();
                break;
            }

            // Go for slot two, paired with the dialog built by action 1.
            case 8: {
                activity.secondDialog.dismiss();

                Intent intent = new Intent(activity
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro2");
                activity.startActivity(intent);
                break;
            }

            // Cancel for slot two only closes secondDialog.
            case 9: {
                activity.secondDialog.dismiss();
                break;
            }

            // Go for slot one, with the title pro1.
            case 10: {
                activity.firstDialog.dismiss();

                Intent intent = new Intent(activity
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro1");
                activity.startActivity(intent);
                break;
            }

            // Cancel for slot one only closes firstDialog.
            case 11: {
                activity.firstDialog.dismiss();
                break;
            }

            // Go for slot five; the title extra is proj2.
            case 12: {
                activity.fifthDialog.dismiss();

                Intent intent = new Intent(activity
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "proj2");
                activity.startActivity(intent);
                break;
            }

            // Cancel for slot five only closes fifthDialog.
            case 13: {
                activity.fifthDialog.dismiss();
                break;
            }

            // Go for slot three, paired with the dialog built by action 2.
            case 14: {
                activity.thirdDialog.dismiss();

                Intent intent = new Intent(activity
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "pro3");
                activity.startActivity(intent);
                break;
            }

            // Cancel for slot three only closes thirdDialog.
            case 15: {
                activity.thirdDialog.dismiss();
                break;
            }

            // Go for slot six; the title extra is proj1.
            case 16: {
                activity.sixthDialog.dismiss();

                Intent intent = new Intent(activity
                        , ProjectDetailsActivity.class);
                intent.putExtra("Title", "proj1");
                activity.startActivity(intent);
                break;
            }

            // Reached by 17, slot six's cancel, and by any action not listed above; every such
            // case only dismisses sixthDialog.
            default: {
                activity.sixthDialog.dismiss();
                break;
            }
        }
    }
}
