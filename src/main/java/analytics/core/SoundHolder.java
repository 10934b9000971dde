package analytics.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;

import androidx.core.graphics.drawable.DrawableKt;

/** The click sound playing now: one player that every screen's buttons share. */
public final class SoundHolder {
    public static MediaPlayer player;

    private SoundHolder() {
    }

    /** Stops the shared player if it plays and releases it. */
    public static void releaseAll() {
        if (player == null) {
            return;
        }
        try {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /** Forgets the released player, so the next sound makes a new one. */
    public static void resetState() {
        player = null;
    }

    /** The drawable as a bitmap of its own size, to save or share. */
    public static Bitmap toBitmap(Drawable drawable) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
