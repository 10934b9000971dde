/*
 * Wraps the exit dialog: a LinearLayout root with no and yes buttons and a native ad view. Because
 * the constructor is private, it is built only through bind.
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

/** View binding of layout/fragment_exit_dialog.xml. */
public final class FragmentExitDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonNo;
    public final TextView buttonYes;
    public final NativeAdView nativeAdView;

    private FragmentExitDialogBinding(LinearLayout rootView, TextView buttonNo, TextView buttonYes, NativeAdView nativeAdView) {
        this.rootView = rootView;
        this.buttonNo = buttonNo;
        this.buttonYes = buttonYes;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentExitDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; when attachToParent is true the root is added to parent
     * afterwards, so parent must then be non-null.
     */
    public static FragmentExitDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Casts the root to LinearLayout and finds buttonNo, buttonYes and nativeAdView by id; a view
     * missing from the layout leaves its field null.
     */
    public static FragmentExitDialogBinding bind(View rootView) {
        return new FragmentExitDialogBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonNo),
                rootView.findViewById(R.id.buttonYes),
                rootView.findViewById(R.id.nativeAdView));
    }
}
