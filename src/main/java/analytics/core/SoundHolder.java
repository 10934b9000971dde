package analytics.core;

import android.media.MediaPlayer;

/** The click sound playing now: one player that every screen's buttons share. */
public final class SoundHolder {
    public static MediaPlayer player;

    private SoundHolder() {
    }
}
