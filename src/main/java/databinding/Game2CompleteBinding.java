/*
 * Binds the second game's completion layout, exposing home and play-again buttons and a native ad
 * view. inflate creates the view tree detached, optionally adds it to the given parent, and hands
 * it to bind, which finds the three children by id.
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

/** View binding of layout/fragment_game2_complete.xml. */
public final class Game2CompleteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonHome;
    public final TextView buttonPlayAgain;
    public final NativeAdView nativeAdView;

    private Game2CompleteBinding(LinearLayout rootView, TextView buttonHome, TextView buttonPlayAgain, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonHome = buttonHome;
        this.buttonPlayAgain = buttonPlayAgain;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static Game2CompleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static Game2CompleteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_game2_complete, parent, false);
        // Only the three-argument overload can reach this line with attachToParent true, and it
        // throws a NullPointerException here if parent is null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static Game2CompleteBinding bind(View rootView) {
        // The cast to LinearLayout fails with ClassCastException for any other root type.
        return new Game2CompleteBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonHome),
                rootView.findViewById(R.id.buttonPlayAgain),
                rootView.findViewById(R.id.nativeAdView));
    }
}
