/*
 * Wraps the rate-app bottom sheet layout. inflate builds the views from the layout, then bind
 * looks up the rate button, rating bar and app-name text by id and keeps them with the root.
 * Callers then reach these views through fields instead of calling findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bg.common.rate.EmojiRatingBar;
import com.google.android.material.textview.MaterialTextView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/bottom_sheet_fragment_rate_app_emoji.xml. */
public final class BottomSheetFragmentRateAppEmojiBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonRateApp;
    public final EmojiRatingBar ratingBar;
    public final MaterialTextView textAppName;

    public BottomSheetFragmentRateAppEmojiBinding(LinearLayout rootView, TextView buttonRateApp, EmojiRatingBar ratingBar, MaterialTextView textAppName) {
        this.rootView = rootView;
        this.buttonRateApp = buttonRateApp;
        this.ratingBar = ratingBar;
        this.textAppName = textAppName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomSheetFragmentRateAppEmojiBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static BottomSheetFragmentRateAppEmojiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done by hand below, so the returned binding
        // wraps the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.bottom_sheet_fragment_rate_app_emoji, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BottomSheetFragmentRateAppEmojiBinding bind(View rootView) {
        // The cast requires the layout's root to be a LinearLayout, and the lookups are not
        // checked, so an id absent from the layout leaves its field null.
        return new BottomSheetFragmentRateAppEmojiBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonRateApp),
                rootView.findViewById(R.id.ratingBar),
                rootView.findViewById(R.id.textAppName));
    }
}
