/*
 * Video player view that runs the base back handling and then forwards the back press to its
 * hosting context, which must be a VideoActivity or the cast fails.
 */
package co.ralnotra.th.view;

import android.content.Context;
import android.util.AttributeSet;

import co.ralnotra.th.activity.VideoActivity;

import app.data.VideoPlayer;

public class CustomVideoPlayer extends VideoPlayer {

    public Context context;

    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((VideoActivity) context).onBackPressed();
    }
}
