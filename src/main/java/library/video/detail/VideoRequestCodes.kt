/*
 * Request code that pairs FullScreenActivity launches with their returned results.
 */
package library.video.detail

const val REQUEST_CODE_VIDEO_DETAILS = 0x11
