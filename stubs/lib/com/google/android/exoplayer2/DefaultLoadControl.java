/* Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer:exoplayer-core/-ui), which is not served here:
 * only the classes and members the app calls; nothing is decoded or streamed. */

package com.google.android.exoplayer2;

public class DefaultLoadControl implements LoadControl {
}
