/*
 * MediaPlayer completion listener that does nothing when playback ends.
 */
package com.peldenix.ads;

import android.media.MediaPlayer;

public final class EmptyVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
    }
}
