/*
 * Runs deferred work for the settings screen, chosen by action. 0 plays the button click sound
 * through the shared SoundHolder.player and then goes back, 1 goes back silently, and any other
 * value loads a native ad into the screen's ad view. The ad case needs the fragment's binding to
 * exist, so it must run while the view is alive.
 */
package app.dialogs;

import android.media.MediaPlayer;

import androidx.viewbinding.ViewBinding;

import databinding.SettingsBinding;

import extensions.AppExtensions;

import media.MediaPlayerUtils;

import analytics.core.SoundHolder;

import kotlin.jvm.internal.Intrinsics;

import com.veltelix.ads.NativeAdView;
import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.SettingsFragment;

public final class SettingsRunnable implements Runnable {

    /**
     * The target of every case; it must be non-null, or each case throws at its first check.
     */
    public final SettingsFragment fragment;
    public final int action;

    public SettingsRunnable(SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                int defaultValue = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                MainApplication instance = MainApplication.instance;
                Intrinsics.checkNotNull((Object)instance);
                // A fresh player replaces the shared one on each run; if create returns null, no
                // sound plays but navigation still happens.
                MediaPlayer mediaPlayer = MediaPlayer.create(instance, R.raw.sound_click_button);
                SoundHolder.player = mediaPlayer;
                if (mediaPlayer != null) {
                    MediaPlayerUtils.configure(12, mediaPlayer);
                }
                MediaPlayer mediaPlayer2 = SoundHolder.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                AppExtensions.navigateBack(fragment);
                break;
            }
            case 1: {
                int defaultValue2 = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                // Goes back without the click sound that case 0 plays.
                AppExtensions.navigateBack(fragment);
                break;
            }
            default: {
                int defaultValue3 = SettingsFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter((Object)fragment, "this$0");
                ViewBinding binding = fragment.binding;
                // binding is null once the view is gone, and then this throws instead of loading
                // the ad.
                Intrinsics.checkNotNull((Object)binding);
                // The cast assumes the fragment's binding is a SettingsBinding.
                NativeAdView invoke = ((SettingsBinding) binding).nativeAdView;
                Intrinsics.checkNotNullExpressionValue((Object)invoke, "nativeAdView");
                AppExtensions.loadNativeAd(fragment, invoke);
                break;
            }
        }
    }
}
