/*
 * Wraps the inflated veltelix_config_debugger layout: its LinearLayout root and its
 * radioGroupShowViewBound RadioGroup, each looked up once in bind and kept in a final field.
 */
package w6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/veltelix_config_debugger.xml. */
public final class VeltelixConfigDebuggerBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RadioGroup radioGroupShowViewBound;

    private VeltelixConfigDebuggerBinding(LinearLayout rootView, RadioGroup radioGroupShowViewBound) {
        this.rootView = rootView;
        this.radioGroupShowViewBound = radioGroupShowViewBound;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static VeltelixConfigDebuggerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VeltelixConfigDebuggerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root itself, then adds it
        // to parent only when asked; attachToParent with a null parent throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.veltelix_config_debugger, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a LinearLayout, or the cast throws ClassCastException.
     */
    public static VeltelixConfigDebuggerBinding bind(View rootView) {
        return new VeltelixConfigDebuggerBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.radioGroupShowViewBound));
    }
}
