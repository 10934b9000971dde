/*
 * Holds the main activity's root view and its offlineLayout. It is built either by inflating the
 * layout or by binding an existing root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
    private final View rootView;
    public final LinearLayout offlineLayout;

    private ActivityMainBinding(View rootView, LinearLayout offlineLayout) {
        this.rootView = rootView;
        this.offlineLayout = offlineLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is always inflated unattached, then added to parent by hand; parent must be
     * non-null when attachToParent is true.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * offlineLayout is null if the layout has no view with that id.
     */
    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding(rootView, rootView.findViewById(R.id.offlineLayout));
    }
}
