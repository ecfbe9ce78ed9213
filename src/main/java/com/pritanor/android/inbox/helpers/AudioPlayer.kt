package com.pritanor.android.inbox.helpers

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pritanor.android.logger.SMTLogger
import com.pritanor.android.notification.models.SMTNotificationData

/**
 * Plays the audio file of one inbox message at a time for SMTInboxAudioPlayerService, and reports
 * to the row of that message through a local broadcast whose action is the message's trid:
 * ACTION_START (with duration and position) when playback starts, ACTION_DESTROY with the
 * position while it plays, ACTION_PAUSE when the file can't be played, ACTION_UNKNOWN when it
 * ended or was stopped.
 */
class AudioPlayer(context: Context) {

    private val appContext: Context = context.applicationContext ?: context
    private val handler = Handler(Looper.getMainLooper())
    private val tag = AudioPlayer::class.java.simpleName
    private var mediaPlayer: MediaPlayer? = null
    private var current: SMTNotificationData? = null

    private val progressTick = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            val data = current ?: return
            if (player.isPlaying) {
                report(data, SMTInboxAudioPlayerService.ACTION_DESTROY, player.duration, player.currentPosition)
                handler.postDelayed(this, PROGRESS_INTERVAL_MS)
            }
        }
    }

    /** Plays (or resumes) the message's audio; another message's audio is stopped first. */
    fun play(data: SMTNotificationData) {
        val player = mediaPlayer
        if (player != null && current?.mTrid == data.mTrid) {
            player.start()
            report(data, SMTInboxAudioPlayerService.ACTION_START, player.duration, player.currentPosition)
            startTicks()
            return
        }
        current?.let { stop(it) }
        val path = data.mMediaLocalPath
        if (path.isNullOrEmpty()) {
            report(data, SMTInboxAudioPlayerService.ACTION_PAUSE, 0, 0)
            return
        }
        try {
            val newPlayer = MediaPlayer()
            newPlayer.setDataSource(path)
            newPlayer.setOnCompletionListener {
                handler.removeCallbacks(progressTick)
                report(data, SMTInboxAudioPlayerService.ACTION_UNKNOWN, 0, 0)
                releasePlayer()
            }
            newPlayer.prepare()
            newPlayer.start()
            mediaPlayer = newPlayer
            current = data
            report(data, SMTInboxAudioPlayerService.ACTION_START, newPlayer.duration, newPlayer.currentPosition)
            startTicks()
        } catch (e: Exception) {
            SMTLogger.e(tag, "Audio of ${data.mTrid} not played: ${e.message}")
            releasePlayer()
            report(data, SMTInboxAudioPlayerService.ACTION_PAUSE, 0, 0)
        }
    }

    fun pause(data: SMTNotificationData) {
        if (current?.mTrid != data.mTrid) return
        handler.removeCallbacks(progressTick)
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
    }

    fun stop(data: SMTNotificationData) {
        if (current?.mTrid != data.mTrid) return
        handler.removeCallbacks(progressTick)
        releasePlayer()
        report(data, SMTInboxAudioPlayerService.ACTION_UNKNOWN, 0, 0)
    }

    fun seekTo(position: Int) {
        val player = mediaPlayer ?: return
        player.seekTo(position.coerceIn(0, player.duration.coerceAtLeast(0)))
    }

    fun release() {
        handler.removeCallbacks(progressTick)
        releasePlayer()
    }

    private fun releasePlayer() {
        try {
            mediaPlayer?.let {
                if (it.isPlaying) it.stop()
                it.release()
            }
        } catch (e: IllegalStateException) {
            // Already released.
        }
        mediaPlayer = null
        current = null
    }

    private fun startTicks() {
        handler.removeCallbacks(progressTick)
        handler.postDelayed(progressTick, PROGRESS_INTERVAL_MS)
    }

    private fun report(data: SMTNotificationData, action: Int, duration: Int, position: Int) {
        val intent = Intent(data.mTrid)
        intent.putExtra(SMTInboxAudioPlayerService.ACTION_KEY, action)
        intent.putExtra(SMTInboxAudioPlayerService.MAX_DURATION_KEY, duration)
        intent.putExtra(SMTInboxAudioPlayerService.PROGRESS_RATE_KEY, position)
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent)
    }

    companion object {
        private const val PROGRESS_INTERVAL_MS = 500L
    }
}
