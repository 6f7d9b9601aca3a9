/*
 * Activity that plays one remote audio file as soon as it is created. onCreate builds a player
 * with a track selector, wraps the URI in a progressive media source, then sets the source,
 * prepares, attaches the event listener and asks to play when ready. onDestroy releases that same
 * player. The player field is the only state the two callbacks share.
 */
package com.yixia.know.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.yixia.know.R
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.MediaItem

class TestKnowActivity : AppCompatActivity() {

    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.test_fragmeng)
        val trackSelector = DefaultTrackSelector(this)
        // trackSelector must be given to setTrackSelector before build() builds the player.
        val exoPlayer = SimpleExoPlayer.Builder(this).setTrackSelector(trackSelector).build()
        // Kept in the field so onDestroy can release it, while setup continues on the non-null
        // local.
        player = exoPlayer
        //设置媒体源
        val dataSourceFactory = DefaultDataSourceFactory(this)
        // This is the MediaSource representing the media to be played.
        var dataSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem
                   .Builder()
                   .setUri("http://media.example/audio/sample.mp3?ssig=SIGNATURE_PLACEHOLDER&time_stamp=1624461138370")
                   .build()
            )
        exoPlayer.setMediaSource(dataSource)
        // Prepare the exoPlayer with media source.
        exoPlayer.prepare()
        exoPlayer.addListener(PlayerEventListener())
        // Start the playback.
        exoPlayer.setPlayWhenReady(true)
    }

    override fun onDestroy() {
        player?.release()
        // Cleared after release so a repeated onDestroy does nothing through the safe call.
        player = null
        super.onDestroy()
    }
}
