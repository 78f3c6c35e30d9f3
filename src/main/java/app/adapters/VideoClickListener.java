/*
 * Starts VideoPlayActivity from the media adapter's context when a video banner is tapped. The
 * banner's title and URL go in the "title" and "url" extras.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.calmelin.moshaverino.Activitys.VideoPlayActivity;

import app.model.Banner;

public final class VideoClickListener implements View.OnClickListener {
    public final MediaAdapter adapter;
    public final Banner video;

    public VideoClickListener(MediaAdapter adapter, Banner banner) {
        this.adapter = adapter;
        this.video = banner;
    }

    @Override
    public final void onClick(View view) {
        MediaAdapter mediaAdapter = this.adapter;
        Banner banner = this.video;
        // The adapter's context starts the activity, so it must be able to launch activities.
        mediaAdapter.context.startActivity(new Intent(mediaAdapter.context, VideoPlayActivity.class).putExtra("title", banner.getTitle()).putExtra("url", banner.getUrl()));
    }
}
