/*
 * Wraps the music settings screen: a LinearLayout root with a native ad view, back and apply
 * buttons, and the sound track list. It also holds the switches switchSoundTrack and switchSoundFx
 * and the ConstraintLayout constraintLayoutSoundTrack. Because the constructor is private, it is
 * built only through bind, which both inflate overloads reach.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.veltelix.ads.NativeAdView;

import androidx.viewbinding.ViewBinding;

import com.ixlefen.merge.makeover.diy.mixer.funny.R;

/** View binding of layout/fragment_music_setting.xml. */
public final class FragmentMusicSettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NativeAdView nativeAdView;
    public final TextView buttonBack;
    public final TextView buttonApply;
    public final RecyclerView soundTrackList;
    /**
     * Both switches are typed as CompoundButton, so any checkable widget in the layout, such as a
     * Switch or CheckBox, fits these fields.
     */
    public final CompoundButton switchSoundTrack;
    public final CompoundButton switchSoundFx;
    public final ConstraintLayout constraintLayoutSoundTrack;

    private FragmentMusicSettingBinding(LinearLayout rootView, NativeAdView nativeAdView, TextView buttonBack, TextView buttonApply, RecyclerView soundTrackList, CompoundButton switchSoundTrack, CompoundButton switchSoundFx, ConstraintLayout constraintLayoutSoundTrack) {
        this.rootView = rootView;
        this.nativeAdView = nativeAdView;
        this.buttonBack = buttonBack;
        this.buttonApply = buttonApply;
        this.soundTrackList = soundTrackList;
        this.switchSoundTrack = switchSoundTrack;
        this.switchSoundFx = switchSoundFx;
        this.constraintLayoutSoundTrack = constraintLayoutSoundTrack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMusicSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches the root; addView runs only when attachToParent is true, and parent
     * must not be null then.
     */
    public static FragmentMusicSettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_music_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seven child views are found by id under the root, in constructor order. A missing id leaves
     * its field null, and a root that is not a LinearLayout makes the cast throw.
     */
    public static FragmentMusicSettingBinding bind(View rootView) {
        return new FragmentMusicSettingBinding(
                (LinearLayout) rootView,
                rootView.findViewById(R.id.nativeAdView),
                rootView.findViewById(R.id.buttonBack),
                rootView.findViewById(R.id.buttonApply),
                rootView.findViewById(R.id.soundTrackList),
                rootView.findViewById(R.id.switchSoundTrack),
                rootView.findViewById(R.id.switchSoundFx),
                rootView.findViewById(R.id.constraintLayoutSoundTrack));
    }
}
