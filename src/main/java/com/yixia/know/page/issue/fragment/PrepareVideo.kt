/*
 * Loads the first item of a successful, non-empty audio response into the fragment's player on the
 * main thread. On failure or an empty list, it waits and then stops playback.
 */
package com.yixia.know.page.issue.fragment

import app.model.ApiResponse
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import app.know.common.module.issue.entity.response.AudioItem
import com.yixia.know.page.issue.viewmodel.IssueRecViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 展示第一个Item
 */
fun IssueRecFragment.prepareVideo(it: ApiResponse<List<AudioItem>>) {
    CoroutineScope(Dispatchers.Main).launch {
        // Only data[0] is used; later items in the list are not queued here.
        if (it.isSuccess() && it.data.isNotEmpty()) {
                setVideoReady(true)
                setVideoPlaying(true)
                val factory =
                    DefaultDataSourceFactory(requireContext())
                val videoSource = ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(
                        MediaItem.Builder()
                            .setUri(it.data[0].playUrl).build()
                    )
                player.setMediaSource(videoSource)
                player.prepare()
                // Preparing always runs, but play-when-ready is set only while isShow is true, so
                // a hidden page buffers without starting playback.
                if ((viewModel as IssueRecViewModel).isShow) {
                    player.setPlayWhenReady(true)
                }
        } else {
            // After 1.5 seconds, isShow is checked again, and playback is stopped only if the page
            // is still shown.
            delay(1500)
            if ((viewModel as IssueRecViewModel).isShow) {
                setVideoPlaying(false)
                videoWidget?.stopPlayback()
            }
        }
    }
}
