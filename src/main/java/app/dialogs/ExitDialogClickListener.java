/*
 * Handles the two buttons of the exit dialog. Each listener is built with the owning fragment and
 * an action code. A click logs an analytics event and then either closes the dialog or finishes
 * the host activity.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import extensions.AppExtensions;

public final class ExitDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ExitDialogFragment fragment;

    public ExitDialogClickListener(ExitDialogFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only action 0 keeps the app open; every other value, not just 1, falls through to the
        // branch that finishes the activity.
        switch (this.action) {
            case 0: {
                // "No": keep the app open and close the dialog
                AppExtensions.logEvent(this.fragment, "exit_dialog_click_no", null);
                Dialog dialog = this.fragment.getDialog();
                // The fragment has no dialog once it is detached, so a late click then only logs
                // the event.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            default: {
                // "Yes": leave the app
                AppExtensions.logEvent(this.fragment, "exit_dialog_click_yes", null);
                Activity activity = this.fragment.getActivity();
                // With no attached activity there is nothing to finish, and the click ends after
                // logging.
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
