/*
 * Wraps the generating screen: a LinearLayout root with a pause button and the image view
 * imgGifGenerating. Because the constructor is private, it is built only through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_generating.xml. */
public final class FragmentGeneratingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView btnPause;
    public final ImageView imgGifGenerating;

    private FragmentGeneratingBinding(LinearLayout rootView, TextView btnPause, ImageView imgGifGenerating) {
        this.rootView = rootView;
        this.btnPause = btnPause;
        this.imgGifGenerating = imgGifGenerating;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentGeneratingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached against parent and adds the root with addView only when attachToParent is
     * true; parent must be non-null then.
     */
    public static FragmentGeneratingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_generating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Both child views are found by id under the root. Either is null if the layout lacks it, and
     * a root that is not a LinearLayout makes the cast throw.
     */
    public static FragmentGeneratingBinding bind(View rootView) {
        return new FragmentGeneratingBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.btnPause),
                rootView.findViewById(R.id.imgGifGenerating));
    }
}
