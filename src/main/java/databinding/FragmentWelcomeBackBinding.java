/*
 * Binds the welcome-back layout: a start button and a native ad view under a LinearLayout root.
 * Callers get an instance from inflate or bind, then use the public fields directly, and getRoot
 * supplies the top view to display.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.veltelix.ads.NativeAdView;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_welcome_back.xml. */
public final class FragmentWelcomeBackBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonStart;
    /**
     * Ad container found by id; it stays null if the bound tree lacks that id.
     */
    public final NativeAdView nativeAdView;

    private FragmentWelcomeBackBinding(LinearLayout rootView, TextView buttonStart, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonStart = buttonStart;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentWelcomeBackBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach false, so the root gets no layout parameters from a
        // parent and nothing is attached; the caller must place getRoot itself.
        return inflate(inflater, null, false);
    }

    public static FragmentWelcomeBackBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_welcome_back, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWelcomeBackBinding bind(View rootView) {
        return new FragmentWelcomeBackBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonStart),
                rootView.findViewById(R.id.nativeAdView));
    }
}
