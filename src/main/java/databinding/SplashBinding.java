/*
 * Binds the splash layout, a FrameLayout root with the gifEmoji image as the only child looked up.
 * inflate creates the view and bind wraps it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_splash.xml. */
public final class SplashBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView gifEmoji;

    private SplashBinding(FrameLayout rootView, ImageView gifEmoji) {
        this.rootView = rootView;
        this.gifEmoji = gifEmoji;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflated root takes no layout params from one and is left unattached
     * for the caller to place.
     */
    public static SplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, else the cast throws.
     */
    public static SplashBinding bind(View rootView) {
        return new SplashBinding(
                (FrameLayout) rootView,
                rootView.findViewById(R.id.gifEmoji));
    }
}
