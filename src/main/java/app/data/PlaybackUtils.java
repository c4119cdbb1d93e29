/*
 * Acts as the shared hand-off point between players: starting one player stops the other through
 * this static field.
 */
package app.data;

import android.view.View;

/**
 * Keeps the one player that is playing, so that it can be stopped from anywhere (a screen being
 * paused, or another player starting).
 */
public class PlaybackUtils {

    /**
     * Static, so it outlives any single screen; it is null whenever no video plays.
     */
    public static VideoPlayerView currentPlayer;

    /**
     * Stops the playing video and shows its thumbnail and play button again. Does nothing when no
     * video plays.
     */
    public static void stopPlayback() {
        if (currentPlayer != null) {
            currentPlayer.videoView.stopPlayback();
            currentPlayer.thumbnail.setVisibility(View.VISIBLE);
            currentPlayer.playButton.setVisibility(View.VISIBLE);
            // Cleared after the reset, so a second call does nothing.
            currentPlayer = null;
        }
    }
}
