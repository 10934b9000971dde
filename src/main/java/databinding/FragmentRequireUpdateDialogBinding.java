/*
 * Binds the require-update dialog layout, whose only looked-up child is the update button. Both
 * inflate overloads end in bind, which can also be called on a view inflated elsewhere as long as
 * its root is a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_require_update_dialog.xml. */
public final class FragmentRequireUpdateDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView buttonUpdate;

    private FragmentRequireUpdateDialogBinding(LinearLayout rootView, TextView buttonUpdate) {
        this.rootView = rootView;
        this.buttonUpdate = buttonUpdate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentRequireUpdateDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentRequireUpdateDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
        // parameters here; the explicit addView below does the attach and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_require_update_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentRequireUpdateDialogBinding bind(View rootView) {
        return new FragmentRequireUpdateDialogBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.buttonUpdate));
    }
}
