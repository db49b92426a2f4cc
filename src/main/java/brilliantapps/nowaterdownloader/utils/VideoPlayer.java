/*
 * Plays one video full screen with media controls, built in code with no layout: a VideoView fills
 * the content and gets the URI string from the intent.
 */
package brilliantapps.nowaterdownloader.utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Plays the video whose URI string comes under "videoToPlay", full screen with media controls.
 */
public class VideoPlayer extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        VideoView videoView = new VideoView(this);
        setContentView(videoView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setMediaController(new MediaController(this));
        // The extra is parsed as a URI rather than read as a path, so it should be a full URI
        // string such as a file URI.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videoToPlay")));
        // Called before the video is prepared; VideoView keeps the request and starts playback
        // once preparation finishes.
        videoView.start();
    }
}
