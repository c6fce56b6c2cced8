/*
 * Plays the video whose Uri string arrives in the VIDEO_URI extra. A MediaController anchored to
 * the VideoView provides play, pause and seek controls.
 */
package com.quamevik.zalviria;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class VideoActivity extends Activity {
    public static final String VIDEO_URI = "VIDEO_URI";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        // init player
        VideoView videoView = (VideoView) findViewById(R.id.myVideo);
        // init controller
        MediaController mc = new MediaController(this);
        mc.setAnchorView(videoView);
        videoView.setMediaController(mc);
        videoView.requestFocus();
        // The extra is read as a String here, unlike the Parcelable Uri used by the photo screen.
        // If the intent carries no extras bundle, this line throws.
        String path = getIntent().getExtras().getString(VIDEO_URI);
        Uri video = Uri.parse(path);
        if (video!=null) {
            videoView.setVideoURI(video);
            videoView.start();
        }
    }
}
