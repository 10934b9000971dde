/*
 * Copies crash error details, built from the error activity and its launching intent, to the
 * clipboard when a dialog button is clicked, then confirms with a short toast. The activity comes
 * from a holder whose target must already be set when the click arrives.
 */
package crashreport;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

import crashinfo.ErrorDetails;

import holder.TargetHolder;

public final class CopyErrorDetailsListener implements DialogInterface.OnClickListener {

    /**
     * Read at click time, not at construction, so the holder's target may be filled in after this
     * listener is created.
     */
    public final TargetHolder holder;

    public CopyErrorDetailsListener(TargetHolder holder) {
        this.holder = holder;
    }

    /**
     * The which argument is not checked, so any button this listener is attached to triggers the
     * copy.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The holder's target must be a DefaultErrorActivity, or the cast throws.
        DefaultErrorActivity activity = (DefaultErrorActivity) holder.target;
        int ignored = DefaultErrorActivity.d;
        String errorDetails = ErrorDetails.fromIntent(activity, activity.getIntent());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // getSystemService may return null. Then nothing is copied and no toast is shown.
        if (clipboard != null) {
            // The clip is plain text, labelled with a string resource, and replaces whatever
            // primary clip was there.
            clipboard.setPrimaryClip(ClipData.newPlainText(activity.getString(R.string.customactivityoncrash_error_activity_error_details_clipboard_label),
                    errorDetails));
            // The toast only follows a completed setPrimaryClip call.
            Toast.makeText(activity, R.string.customactivityoncrash_error_activity_error_details_copied, Toast.LENGTH_SHORT).show();
        }
    }
}
