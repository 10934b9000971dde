/*
 * Routes taps on the home screen buttons. Each listener holds the home fragment and an action
 * code, and a click plays a button sound through the shared SoundHolder player before navigating
 * to one destination. Codes 0, 1 and 2 log an event and play the unavailable-button sound. Any
 * other code plays the normal click sound and opens settings without logging. Every click replaces
 * SoundHolder.player with a newly created player.
 */
package app.dialogs;

import android.media.MediaPlayer;
import android.view.View;

import com.ixlefen.merge.makeover.diy.mixer.funny.MainApplication;
import com.ixlefen.merge.makeover.diy.mixer.funny.R;
import com.ixlefen.merge.makeover.diy.mixer.funny.ui.HomeFragment;
import com.google.android.gms.internal.measurement.k3_2;

import analytics.core.SoundHolder;
import media.MediaPlayerUtils;
import extensions.AppExtensions;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                AppExtensions.logEvent(this.fragment, "home_click_merge", null);
                MainApplication app = MainApplication.instance;
                // MediaPlayer.create returns null if the sound cannot be prepared, and that null
                // is still stored, so later readers of SoundHolder.player see no player rather
                // than the previous one.
                MediaPlayer player = MediaPlayer.create(app, R.raw.sound_button_unavailable);
                SoundHolder.player = player;
                if (player != null) {
                    MediaPlayerUtils.configure(12, player);
                }
                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }
                // Navigation runs even when no sound could be created, because the sound steps are
                // skipped only on null.
                AppExtensions.navigate(this.fragment, R.id.mergerFragment, null);
                return;
            }
            case 1: {
                AppExtensions.logEvent(this.fragment, "home_click_game", null);
                MainApplication app = MainApplication.instance;
                MediaPlayer player = MediaPlayer.create(app, R.raw.sound_button_unavailable);
                SoundHolder.player = player;
                if (player != null) {
                    MediaPlayerUtils.configure(12, player);
                }
                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }
                // The game screen opens unless the feature flag is explicitly off
                Boolean gameEnabled = new k3_2(5).j("is_open_game_feature");
                // A null result counts as enabled, so only an explicit false shows the unavailable
                // message; for example, an unset flag still opens the challenge list.
                if (gameEnabled != null ? !gameEnabled.booleanValue() : false) {
                    AppExtensions.showFeatureUnavailable(this.fragment);
                } else {
                    AppExtensions.navigate(this.fragment, R.id.listChallengeFragment, null);
                }
                return;
            }
            case 2: {
                AppExtensions.logEvent(this.fragment, "home_click_collection", null);
                MainApplication app = MainApplication.instance;
                MediaPlayer player = MediaPlayer.create(app, R.raw.sound_button_unavailable);
                SoundHolder.player = player;
                if (player != null) {
                    MediaPlayerUtils.configure(12, player);
                }
                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }
                AppExtensions.navigate(this.fragment, R.id.collectionFragment, null);
                return;
            }
            // Every code other than 0, 1 and 2 ends up here, so an unexpected value opens
            // settings.
            default: {
                MainApplication app = MainApplication.instance;
                MediaPlayer player = MediaPlayer.create(app, R.raw.sound_click_button);
                SoundHolder.player = player;
                if (player != null) {
                    MediaPlayerUtils.configure(12, player);
                }
                MediaPlayer current = SoundHolder.player;
                if (current != null) {
                    current.start();
                }
                AppExtensions.navigate(this.fragment, R.id.settingsFragment, null);
                return;
            }
        }
    }
}
