/*
 * Plays the new-order sound on loop through one shared instance per process. The sound URI is read
 * from SharedPref only when the MediaPlayer is built, so a changed setting takes effect only after
 * resetInstance and the next getInstance. Starting is skipped while the sound plays, and stopping
 * is skipped while it is silent, so repeated calls are harmless.
 */
package com.norvenex.util;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.norvenex.fragments.modelClass.SharedPref;

public class NotificationPlayer {
    private static NotificationPlayer instance;

    private final Context context;
    private MediaPlayer mediaPlayer;

    private NotificationPlayer(Context context) {
        // The application context is kept so that the shared instance does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        initializeMediaPlayer();
    }

    public static synchronized NotificationPlayer getInstance(Context context) {
        // Later calls reuse the first instance and ignore their context argument.
        if (instance == null) {
            instance = new NotificationPlayer(context);
        }
        return instance;
    }

    private void initializeMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        String notificationSound = SharedPref.getNewOrderSound(context);
        // With no stored sound, mediaPlayer stays null, and play and stop then do nothing.
        if (notificationSound != null) {
            Uri soundUri = Uri.parse(notificationSound);
            mediaPlayer = MediaPlayer.create(context, soundUri);
            // create returns null when the sound cannot be loaded
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(true);
            }
        }
    }

    public synchronized void playNotification() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    public synchronized void stopNotification() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            // Pausing and rewinding keeps the player prepared, so the next playNotification can
            // start it again at once.
            mediaPlayer.seekTo(0);
        }
    }

    private synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Clears the static instance, so the next getInstance builds a new player and reads the sound
     * setting again.
     */
    public synchronized void resetInstance() {
        if (instance != null) {
            instance.stopNotification();
            instance.release();
            instance = null;
        }
    }
}
