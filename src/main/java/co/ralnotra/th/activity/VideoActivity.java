/*
 * Shows a single video whose address arrives in the "URL" intent extra and starts it
 * automatically. registerNetworkListener uses videoPlayer, so it depends on initViews having run
 * first.
 */
package co.ralnotra.th.activity;

import com.mobile.app.mcdelivery.R;

import app.data.PlaybackUtils;
import app.data.VideoPlayerView;

import app.ui.base.BaseActivity;

import java.util.LinkedHashMap;

public class VideoActivity extends BaseActivity {

    public VideoPlayerView videoPlayer;

    @Override
    public void initViews() {
        videoPlayer = (VideoPlayerView) findViewById(R.id.video_player);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_video;
    }

    @Override
    public void registerNetworkListener() {
        String uri = getIntent().getStringExtra("URL");
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("URL_KEY_DEFAULT", uri);
        videoPlayer.setupPlayer(new Object[]{map}, 0, 2, new Object[]{"Video Sample"});
        videoPlayer.thumbnail.setImageResource(R.drawable.ic_person);

        // Start playback once the player view is laid out
        videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                videoPlayer.playButton.performClick();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping here ends playback whenever the screen loses the foreground, including on the
        // way out after back.
        PlaybackUtils.stopPlayback();
    }
}
