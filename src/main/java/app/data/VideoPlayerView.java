/*
 * Builds a self-contained video tile: the constructor inflates the layout and wires the play
 * button and video completion to playback control. setupPlayer must run before play is tapped,
 * because it sets the url that startPlayback parses. startPlayback hands control to PlaybackUtils.
 * PlaybackUtils stops any other playing tile, records this one, and restores the cover when the
 * video ends.
 */
package app.data;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.mobile.app.mcdelivery.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Video player on Android's VideoView, inflated from view_video_player. Until playback starts, a
 * thumbnail and a play button cover the video. Only one player plays at a time (see
 * PlaybackUtils).
 */
public class VideoPlayerView extends FrameLayout {

    public VideoView videoView;
    public ImageView thumbnail;
    public ImageView playButton;
    public TextView tvTitle;
    /**
     * Set only by setupPlayer; startPlayback passes it to Uri.parse, so it must be set before the
     * first tap.
     */
    public String url;

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is inflated into this frame, so the lookups below find its child views.
        LayoutInflater.from(context).inflate(R.layout.view_video_player, this);
        videoView = findViewById(R.id.video_view);
        thumbnail = findViewById(R.id.iv_thumbnail);
        playButton = findViewById(R.id.iv_play);
        tvTitle = findViewById(R.id.tv_video_title);
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startPlayback();
            }
        });
        // At the end the thumbnail and the play button come back.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                PlaybackUtils.stopPlayback();
            }
        });
    }

    /**
     * sources[0] is a LinkedHashMap of URLs (the app passes one, under "URL_KEY_DEFAULT"), and
     * urlIndex picks one in insertion order. extras[0] is the title. The player always fills its own
     * layout, so the screen mode is not used.
     */
    public void setupPlayer(Object[] sources, int urlIndex, int screen, Object[] extras) {
        // The cast checks only the map class; values of another type fail later, when they are
        // read into url.
        LinkedHashMap<String, String> urls = (LinkedHashMap<String, String>) sources[0];
        // Example: a map with one entry and urlIndex 0 gives that entry's value, while urlIndex 1
        // throws IndexOutOfBoundsException.
        url = new ArrayList<>(urls.values()).get(urlIndex);
        // String.valueOf shows a null title as the text null instead of throwing.
        tvTitle.setText(String.valueOf(extras[0]));
    }

    public void startPlayback() {
        // Stop first, then register. If this player was already playing, it is reset and starts
        // again from the beginning.
        PlaybackUtils.stopPlayback();
        PlaybackUtils.currentPlayer = this;
        thumbnail.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        // Setting the URI on every start is what makes each tap play from the start.
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }
}
