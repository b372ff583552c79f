/*
 * Runs when the rewarded video is ready to play. It stores the player on the dialog, starts
 * playback through the dialog's video view and tells the manager's listener that the video
 * started. It also shows the Go button and attaches the completion listener that later shows the
 * end card.
 */
package com.peldenix.ads;

import android.media.MediaPlayer;
import android.view.View;

import com.solsavel.unicorn.sdk.chc.sdk.listener.OnMidasRewardedVideoAdListener;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final CustomRewardedVideoDialog dialog;
    public VideoPreparedListener(CustomRewardedVideoDialog videoDialog) {
        this.dialog = videoDialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.getVideoWidth();
        mediaPlayer.getVideoHeight();
        // The prepared flag and the stored player are set before playback starts, so dialog code
        // sees a ready player once the video is running.
        this.dialog.videoPrepared = true;
        this.dialog.mediaPlayer = mediaPlayer;
        mediaPlayer.setLooping(false);
        this.dialog.videoView.start();
        OnMidasRewardedVideoAdListener l = this.dialog.listener.manager.listener;
        if (l != null) {
            l.onVideoStart();
        }
        // The Go button becomes visible only once playback has begun.
        this.dialog.goButton.setVisibility(View.VISIBLE);
        // The completion listener is attached here and not at creation, so it wraps this listener
        // and reaches the dialog through it.
        mediaPlayer.setOnCompletionListener(new VideoCompletionListener(this));
    }
}
