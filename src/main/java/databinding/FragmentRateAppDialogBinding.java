/*
 * Holds the views of the rate-app dialog layout: a rating bar and a rate button under a
 * LinearLayout root. The inflate overloads build the view tree and pass it to bind. bind casts the
 * root and looks up each child once by id, so callers keep the returned object instead of
 * repeating lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bg.common.rate.ApplicationRatingBar;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_rate_app_dialog.xml. */
public final class FragmentRateAppDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as the custom rating bar class, so the view with this id must be that type, or the
     * implicit cast of the generic findViewById result in bind throws ClassCastException.
     */
    public final ApplicationRatingBar ratingBar;
    public final TextView buttonRate;

    private FragmentRateAppDialogBinding(LinearLayout rootView, ApplicationRatingBar ratingBar, TextView buttonRate) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.buttonRate = buttonRate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRateAppDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRateAppDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_rate_app_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRateAppDialogBinding bind(View rootView) {
        return new FragmentRateAppDialogBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.ratingBar),
                rootView.findViewById(R.id.buttonRate));
    }
}
