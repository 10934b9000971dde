/*
 * Shows or hides the activity's offline layout when run, chosen by index: 0 makes it VISIBLE and
 * any other value makes it GONE. NetworkStateCallback posts it with 0 on network loss and 1 on
 * network gain.
 */
package app.connectivity;

import android.view.View;
import android.widget.LinearLayout;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import databinding.ActivityMainBinding;

public final class VisibilityRunnable implements Runnable {
    public final int index;
    public final MainActivity activity;

    public VisibilityRunnable(MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Only 0 is matched; 1, 2 or a negative value all fall to default and hide the layout.
        switch (index) {
            case 0:
                // Throws a NullPointerException if the activity is null; a null binding or layout
                // turns the run into a no-op.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding binding1 = activity.binding;
                LinearLayout layout1 = binding1 != null ? binding1.offlineLayout : null;
                if (layout1 != null) {
                    layout1.setVisibility(View.VISIBLE);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityMainBinding binding2 = activity.binding;
                LinearLayout layout2 = binding2 != null ? binding2.offlineLayout : null;
                if (layout2 != null) {
                    layout2.setVisibility(View.GONE);
                }
                break;
        }
    }
}
