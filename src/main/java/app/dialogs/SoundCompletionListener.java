/*
 * Decides what happens to a MediaPlayer when its playback ends, based on the sound type given at
 * construction. Types 0, 2, 9 and 11 restart, so those sounds loop until something else stops
 * them. Every other type, including values outside 0 to 11, releases the player.
 */
package app.dialogs;

import android.media.MediaPlayer;

/**
 * Looping sounds are restarted when they finish; one-shot sounds are released.
 */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int soundType;

    public SoundCompletionListener(int soundType) {
        this.soundType = soundType;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.soundType) {
            case 0:
                // Calling start from the completion callback replays the sound from the beginning,
                // which is what makes it loop.
                mediaPlayer.start();
                return;
            case 1:
                // A released player cannot be used again, so any code still holding this reference
                // must not start it.
                mediaPlayer.release();
                return;
            case 2:
                mediaPlayer.start();
                return;
            case 3:
                mediaPlayer.release();
                return;
            case 4:
                mediaPlayer.release();
                return;
            case 5:
                mediaPlayer.release();
                return;
            case 6:
                mediaPlayer.release();
                return;
            case 7:
                mediaPlayer.release();
                return;
            case 8:
                mediaPlayer.release();
                return;
            case 9:
                mediaPlayer.start();
                return;
            case 10:
                mediaPlayer.release();
                return;
            case 11:
                mediaPlayer.start();
                return;
            default:
                mediaPlayer.release();
                return;
        }
    }
}
