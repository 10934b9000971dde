/*
 * View binding for a layout whose only referenced view is its FrameLayout root, so bind does
 * nothing but cast the root. inflate builds the tree and attaches it itself when asked.
 */
package com.ixlefen.merge.makeover.diy.mixer.funny.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_ob_parent.xml. */
public final class FragmentObParentBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FragmentObParentBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentObParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentObParentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and then added manually, which keeps bind's input the
        // layout root instead of the parent. A true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_ob_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentObParentBinding bind(View rootView) {
        return new FragmentObParentBinding(
                (FrameLayout) rootView);
    }
}
