/*
 * A player view that adds a visible back button, routed to an overridable onBackPressed.
 */
package app.data;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.mobile.app.mcdelivery.R;

/**
 * Player with a back button in its top bar. Back stops the video; subclasses add what leaving
 * means for their screen.
 */
public class VideoPlayer extends VideoPlayerView {

    public ImageView backButton;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The super constructor has already inflated the layout, so this lookup finds the button
        // in it.
        backButton = findViewById(R.id.iv_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    public void onBackPressed() {
        // Stops whichever player is current, which need not be this one.
        PlaybackUtils.stopPlayback();
    }
}
