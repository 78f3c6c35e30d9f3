/*
 * Shows a list of ListItem rows, each with an image loaded through Glide and a title, and gives
 * each row a PanelClickListener built from its holder. onCreateViewHolder inflates the row layout
 * and collects its views by id into an ItemArticleBinding, failing with the resource name of the
 * first id it cannot find. onBindViewHolder reads the item, darkens the info layout in night mode
 * and fills the views. openLink starts a view intent for an address, aimed at one browser package
 * when that package is installed, and retries without a target package if the first start throws.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import java.util.List;

import app.model.ListItem;
import app.ui.binding.ItemArticleBinding;
import com.bumptech.glide.Glide;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive as RecyclerView.ViewHolder and must be
 * cast to ArticleViewHolder when bound.
 */
public class ArticleAdapter extends RecyclerView.Adapter{
    public Context context;
    /**
     * Held by reference and read directly by getItemCount and binding, so a caller that changes
     * this list must also call a notify method.
     */
    public List<ListItem> items;

    public ArticleAdapter(Context context, List<ListItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * An inner, non-static class, so each holder can reach the adapter that created it.
     */
    public class ArticleViewHolder extends RecyclerView.ViewHolder {
        // owning adapter, read by PanelClickListener
        public final ArticleAdapter adapter = ArticleAdapter.this;
        public ItemArticleBinding binding;

        public ArticleViewHolder(ItemArticleBinding itemBinding) {

            super(itemBinding.rootView);
            binding = itemBinding;
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_article, parent, false);
        // missingId holds the id named in the exception; it starts at the image id and moves to
        // the text id once the image is found.
        int missingId = R.id.img_panel;
        ImageView panelImage = (ImageView) view.findViewById(R.id.img_panel);
        if (panelImage != null) {
            // The root view is cast to LinearLayout and passed as both the first and the third
            // binding argument.
            LinearLayout rootLayout = (LinearLayout) view;
            TextView panelText = (TextView) view.findViewById(R.id.txt_panel);
            if (panelText != null) {
                ItemArticleBinding itemBinding = new ItemArticleBinding(rootLayout, panelImage, rootLayout, panelText);
                return new ArticleViewHolder(itemBinding);
            }
            missingId = R.id.txt_panel;
        }
        // Reached only when one of the two lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i)
    {
        ArticleViewHolder        viewHolder = (ArticleViewHolder) holder;
        // The row is read from viewHolder.getAdapterPosition(), not from the i parameter.
        ListItem         item        = items.get(viewHolder.getAdapterPosition());
        // The mask keeps only the night-mode bits of uiMode, so the switch sees one of the three
        // night constants.
        int nightModeFlags =
                context.getResources().getConfiguration().uiMode &
                        Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
            {
                // Only night mode changes the background; this case then runs on into the shared
                // break, which does nothing more.
                viewHolder.binding.infoLayout.setBackgroundResource(R.drawable.slc_black1);
            }
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:

                break;
        }
        // Glide loads the photo asynchronously into avatarImage, tied to the adapter's context.
        Glide.with(context).load(item.getItemPhoto()).into(viewHolder.binding.avatarImage);
        viewHolder.binding.titleText.setText(item.getItemTxt());
        // A new listener is attached on every bind, so a recycled row's listener always refers to
        // the holder it now sits in.
        viewHolder.itemView.setOnClickListener(new PanelClickListener(viewHolder));
    };

    public void openLink(String address)
    {
        PackageManager pm          = context.getPackageManager();
        // Starts true and is cleared only when getPackageInfo throws NameNotFoundException,
        // meaning the package is not installed.
        boolean        isChrome = true;
        try {
            pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            isChrome = false;
        }
        Uri       uri      = Uri.parse(address);
        Intent    intent   = new Intent(Intent.ACTION_VIEW, uri);
        if (isChrome) {
            // Restricts the intent to that one package when it is present.
            intent.setPackage("com.android.chrome");
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // If the first start throws, the package restriction is removed and the start is tried
            // once more; a second failure is not caught.
            intent.setPackage(null);
            context.startActivity(intent);
        }
    }
}
