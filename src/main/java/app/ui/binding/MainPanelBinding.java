package app.ui.binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import me.grantland.widget.AutofitTextView;

/**
 * Holds the main panel screen views. profileImage is a ShapeableImageView, while logoImage is a plain
 * ImageView.
 */
public final class MainPanelBinding {
    public final RelativeLayout rootView;

    public final AppCompatButton editButton;

    public final ImageView logoImage;

    public final ShapeableImageView profileImage;

    public final RecyclerView panelList;

    public final ToolbarBinding toolbar;

    public final AutofitTextView nameText;

    public final AutofitTextView phoneText;

    /**
     * Three ImageViews come first in this order: badge, status, icon. Only the third becomes
     * logoImage, so a reordered call changes which image is exposed.
     */
    public MainPanelBinding(
            RelativeLayout rootView,
            AppCompatButton editButton,
            ImageView badgeImage,
            ImageView statusImage,
            ImageView logoImage,
            ShapeableImageView profileImage,
            RelativeLayout contentLayout,
            RecyclerView panelList,
            ToolbarBinding toolbar,
            AutofitTextView nameText,
            AutofitTextView phoneText
    ) {

        this.rootView = rootView;
        this.editButton = editButton;
        this.logoImage = logoImage;
        this.profileImage = profileImage;
        this.panelList = panelList;
        this.toolbar = toolbar;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }}
