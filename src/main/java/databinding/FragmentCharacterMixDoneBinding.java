/*
 * Holds the views of the character mix result screen: back, create-more, save and share controls,
 * a preview image, a native ad view, a list of result variants and a background view. There is no
 * inflate or bind here, so every view reaches the constructor from outside.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.veltelix.ads.NativeAdView;

/** View binding of layout/fragment_character_mix_done.xml; CharacterMixDoneFragment looks its views up itself. */
public final class FragmentCharacterMixDoneBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatImageView btnBack;
    public final FrameLayout btnCreateMore;
    public final LinearLayout btnSave;
    public final LinearLayout btnShare;
    /**
     * guideline and viewBg are held as plain View, so their subtype methods need a cast.
     */
    public final View guideline;
    public final ShapeableImageView ivSketchPreview;
    public final NativeAdView nativeMixDone;
    public final RecyclerView rcvResultVariant;
    public final View viewBg;

    /**
     * Stores each argument as given without checks, so a view passed as null stays null in its
     * field.
     */
    public FragmentCharacterMixDoneBinding(ConstraintLayout rootView, AppCompatImageView btnBack, FrameLayout btnCreateMore,
            LinearLayout btnSave, LinearLayout btnShare, View guideline, ShapeableImageView ivSketchPreview,
            NativeAdView nativeMixDone, RecyclerView rcvResultVariant, View viewBg) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnCreateMore = btnCreateMore;
        this.btnSave = btnSave;
        this.btnShare = btnShare;
        this.guideline = guideline;
        this.ivSketchPreview = ivSketchPreview;
        this.nativeMixDone = nativeMixDone;
        this.rcvResultVariant = rcvResultVariant;
        this.viewBg = viewBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
