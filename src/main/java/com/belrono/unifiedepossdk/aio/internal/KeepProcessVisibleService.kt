/*
 * Runs a foreground service that shows an ongoing, silent notification, which keeps the host
 * process counted as visible. The companion functions build intents that carry a start or stop
 * action. onStartCommand routes each action either to entering the foreground or to leaving it and
 * stopping. The notification channel must exist first; AndroidAllInOneSDK creates it when
 * constructed. Start and stop calls lock the companion object, so they never run at the same time.
 */
package com.belrono.unifiedepossdk.aio.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.belrono.appprovider.application

class KeepProcessVisibleService : Service() {

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        // A null intent or an unknown action does nothing, which covers the null intent that
        // START_STICKY delivers on a restart.
        intent?.action?.let {
            when (it) {
                ACTION_START_FOREGROUND_SERVICE -> startForegroundService()
                ACTION_STOP_FOREGROUND_SERVICE -> stopForegroundService()
            }
        }
        // START_STICKY asks the system to recreate the service after it kills the process.
        return START_STICKY
    }

    private fun startForegroundService() {
        val notification = createNotification()

        // On Android R and later the foreground type is given as data sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    /**
     * Create the notification to display when running in the foreground
     */
    private fun createNotification(): Notification {
        // Launch intent of the host app
        val notificationIntent =
            application.packageManager.getLaunchIntentForPackage(application.packageName)

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, and it is immutable.
        // Tapping the notification opens the host app's launch activity.
        val pendingIntent =
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

        return NotificationCompat.Builder(
            this,
            CHANNEL_ID
        )
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentIntent(pendingIntent)
            .setOngoing(true) // prevent dismiss
            .setSilent(true)
            .build()
    }

    private fun stopForegroundService() {
        // From Android N, STOP_FOREGROUND_REMOVE removes the notification; older versions use the
        // boolean form for the same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
        // Leaving the foreground alone does not end the service; stopSelf does.
        stopSelf()
    }

    /**
     * The service only works by start commands; binding returns null.
     */
    override fun onBind(intent: Intent): IBinder? = null

    companion object {
        /**
         * A fixed id means that repeated starts replace the single notification rather than adding
         * new ones.
         */
        const val NOTIFICATION_ID = 1
        const val CHANNEL_ID = "KeepProcessVisibleServiceChannelId"

        const val ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE"
        const val ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE"

        /**
         * On Android O and later, startForegroundService requires startForeground soon after, and
         * the start action provides it in onStartCommand.
         */
        fun startService() = synchronized(this) {
            val intent = Intent(application, KeepProcessVisibleService::class.java)
            intent.action = ACTION_START_FOREGROUND_SERVICE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(application, intent)
            } else {
                application.startService(intent)
            }
        }

        fun stopService() = synchronized(this) {
            val intent = Intent(application, KeepProcessVisibleService::class.java)
            intent.action = ACTION_STOP_FOREGROUND_SERVICE

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Stopping is done directly; a destroyed service leaves the foreground and its
                // notification is removed.
                application.stopService(intent)
            } else {
                // Below Android O, stopping is sent as a start command with the stop action, so
                // the service leaves the foreground and then stops itself.
                application.startService(intent)
            }
        }

        fun createNotificationChannel() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // IMPORTANCE_HIGH applies to the whole channel, but each notification is still
                // marked silent.
                val channel = NotificationChannel(
                    CHANNEL_ID,
                    "Keep Process Visible Service Channel",
                    NotificationManager.IMPORTANCE_HIGH
                )
                channel.description =
                    "Used to keep ePOS App considered visible when waiting for Teya App response."

                val notificationManager: NotificationManager =
                    application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
