/*
 * Holds the views of layout/character_mix.xml as fields. inflate builds the tree from that layout
 * and passes its root to bind, which looks up each child once by id and hands them all to the
 * private constructor. Screens then read these fields and getRoot rather than searching the tree
 * again.
 */
package i9;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/character_mix.xml. */
public final class CharacterMixBinding implements ViewBinding {
    /**
     * bind casts the layout's root to LinearLayout, so a root of any other type throws
     * ClassCastException there.
     */
    private final LinearLayout rootView;
    /**
     * mix1, mix2 and questionMix are plain View, so any widget under those ids passes bind's cast.
     */
    public final View mix1;
    public final View mix2;
    public final View questionMix;
    public final TextView btnContinue;
    public final TextView btnBack;
    public final TextView btnMusic;
    public final TextView tvSelectCharacter;
    public final ImageView imgMix1;
    public final ImageView imgMix2;
    public final RecyclerView rcvCharacter;
    public final NativeAdView nativeMixing;
    public final NativeAdView nativeMixing2;

    /**
     * Arguments arrive by position, in the order bind passes them. Adding a view therefore means a
     * field, a parameter and a lookup, each at the same place.
     */
    private CharacterMixBinding(LinearLayout rootView, View mix1, View mix2, View questionMix, TextView btnContinue, TextView btnBack, TextView btnMusic, TextView tvSelectCharacter, ImageView imgMix1, ImageView imgMix2, RecyclerView rcvCharacter, NativeAdView nativeMixing, NativeAdView nativeMixing2) {
        this.rootView = rootView;
        this.mix1 = mix1;
        this.mix2 = mix2;
        this.questionMix = questionMix;
        this.btnContinue = btnContinue;
        this.btnBack = btnBack;
        this.btnMusic = btnMusic;
        this.tvSelectCharacter = tvSelectCharacter;
        this.imgMix1 = imgMix1;
        this.imgMix2 = imgMix2;
        this.rcvCharacter = rcvCharacter;
        this.nativeMixing = nativeMixing;
        this.nativeMixing2 = nativeMixing2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CharacterMixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false still lets parent supply layout parameters. The root is
     * added by hand only when asked, and true with a null parent throws NullPointerException.
     */
    public static CharacterMixBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.character_mix, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A view missing from the layout leaves its field null.
     */
    public static CharacterMixBinding bind(View rootView) {
        return new CharacterMixBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.mix1),
                rootView.findViewById(R.id.mix2),
                rootView.findViewById(R.id.questionMix),
                rootView.findViewById(R.id.btnContinue),
                rootView.findViewById(R.id.btnBack),
                rootView.findViewById(R.id.btnMusic),
                rootView.findViewById(R.id.tvSelectCharacter),
                rootView.findViewById(R.id.imgMix1),
                rootView.findViewById(R.id.imgMix2),
                rootView.findViewById(R.id.rcvCharacter),
                rootView.findViewById(R.id.nativeMixing),
                rootView.findViewById(R.id.nativeMixing2));
    }
}
