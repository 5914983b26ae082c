/*
 * Plays a video from a URI onto a TextureView surface with MediaPlayer. Playback starts by itself
 * when the texture becomes available, so setSource, setLooping and setOnCompletionListener must be
 * called before then. The player is released when the view leaves the window, and the surfaces are
 * released when the texture is destroyed.
 */
package com.miravio.screencallerid.callertheme.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import androidx.annotation.Nullable;

import java.io.IOException;

public class MyVideoView extends TextureView implements TextureView.SurfaceTextureListener, MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener {

    private MediaPlayer mediaPlayer;
    private Surface videoSurface;
    private Uri videoUri;
    /**
     * Read only when play builds the player, so changing it later does not affect current
     * playback.
     */
    private boolean looping=false;
    private MediaPlayer.OnCompletionListener completionListener;

    public MyVideoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Registering itself as the listener is what triggers play once the texture exists.
        this.setSurfaceTextureListener(this);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setSource(Uri source){
        videoUri = source;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Each new texture builds a fresh Surface and a fresh MediaPlayer.
        videoSurface = new Surface(surface);
        play(videoSurface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning true tells TextureView no further rendering will happen on this texture, so
        // releasing it here is expected, with the Surface made from it.
        if (videoSurface != null)
            videoSurface.release();
        surface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false marks the error as unhandled, so MediaPlayer goes on to call the
        // completion listener.
        return false;
    }

    private void play(Surface surface) {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setLooping(looping);
            mediaPlayer.setDataSource(getContext(), videoUri);
            mediaPlayer.setSurface(surface);
            // prepare is synchronous, so it blocks the UI thread until the source is ready; a
            // missing or unreadable source throws IOException, which is caught below.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            // reset returns the player to its idle state; it stays assigned, and
            // onDetachedFromWindow releases it later.
            mediaPlayer.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
