/*
 * MediaPlayer error listener that marks the dialog's video as not prepared and clears its current
 * video URL.
 */
package com.peldenix.ads;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final CustomRewardedVideoDialog dialog;

    public VideoErrorListener(CustomRewardedVideoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        this.dialog.videoPrepared = false;
        this.dialog.currentVideoUrl = "";
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener, and no end card is shown for a failed video.
        return true;
    }
}
