package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the main panel screen views. photoImage is a ShapeableImageView, while iconImage is a plain
 * ImageView.
 */
public final class MainPanelBinding {
    public final RelativeLayout rootView;

    public final AppCompatButton actionButton;

    public final ImageView iconImage;

    public final ShapeableImageView photoImage;

    public final RecyclerView resultList;

    public final ToolbarBinding toolbar;

    public final AutofitTextView titleText;

    public final AutofitTextView subtitleText;

    /**
     * Three ImageViews come first in this order: badge, status, icon. Only the third becomes
     * iconImage, so a reordered call changes which image is exposed.
     */
    public MainPanelBinding(
            RelativeLayout rootView,
            AppCompatButton actionButton,
            ImageView badgeImage,
            ImageView statusImage,
            ImageView iconImage,
            ShapeableImageView photoImage,
            RelativeLayout contentLayout,
            RecyclerView resultList,
            ToolbarBinding toolbar,
            AutofitTextView titleText,
            AutofitTextView subtitleText
    ) {

        this.rootView = rootView;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.photoImage = photoImage;
        this.resultList = resultList;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }}
