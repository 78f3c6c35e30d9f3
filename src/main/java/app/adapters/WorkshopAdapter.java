/*
 * Shows Event rows as workshop cards with an expandable details section and a buy button, plus a
 * trailing load-more footer. Each bind creates a PaymentDialog with the "WORKSHOP" type, the
 * callback, userToken and the event's price, stores it on the holder, and wires the buy button to
 * a WorkshopClickListener that reads that dialog. Prices are parsed as long values and printed
 * with digit grouping. The footer is a placeholder Event at the end that hasFooter marks as type
 * 1; its retry button clears isRetryShown, rebinds the footer and calls refresh().
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.PaymentDialog;
import app.model.Event;
import app.network.api.Refreshable;
import app.ui.binding.LoadMoreBinding;
import app.ui.binding.ItemWorkshopBinding;
import com.bumptech.glide.Glide;
import me.grantland.widget.AutofitTextView;

public class WorkshopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<Event> items;
    public boolean hasFooter = false;
    /**
     * Built once in the constructor with the pattern "#,##0": 1500000 prints as 1,500,000 and 0
     * prints as 0, using the grouping symbol of the default locale.
     */
    public DecimalFormat priceFormat;
    /**
     * Passed to every PaymentDialog that onBindViewHolder creates.
     */
    public PaymentDialog.PaymentCallback paymentCallback;
    /**
     * Not set in this class; whatever value it holds at bind time goes into that row's
     * PaymentDialog.
     */
    public String                        userToken      ;
    public Refreshable                   refreshable    ;
    /**
     * True makes the footer show the retry button; false shows the progress animation. This class
     * only ever clears it.
     */
    public boolean                       isRetryShown = false;

    public class WorkshopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // owning adapter, read by WorkshopClickListener
        public final WorkshopAdapter adapter = WorkshopAdapter.this;
        public ItemWorkshopBinding binding;
        /**
         * Replaced on every bind, so it always belongs to the event currently shown in this
         * holder; WorkshopClickListener reads it.
         */
        public PaymentDialog purchaseDialog;
        public WorkshopViewHolder(ItemWorkshopBinding itemBinding) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
            // The holder handles clicks on the expand button itself.
            binding.loadMoreButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The expanded state is read from the details layout's visibility and is not stored
            // anywhere else. The button is turned 180 degrees while the details are open and back
            // to 0 when they close.
            if (binding.moreInfoLayout.getVisibility() == View.VISIBLE) {
                binding.moreInfoLayout.setVisibility(View.GONE);
                binding.loadMoreButton.setRotation(0);
            } else {
                binding.moreInfoLayout.setVisibility(View.VISIBLE);
                binding.loadMoreButton.setRotation(180);
            }
        }
    }

    /**
     * An inner class, so its retry click can reach the adapter's isRetryShown, items and
     * refreshable.
     */
    public class LoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LoadMoreBinding binding;

        public LoadMoreViewHolder(LoadMoreBinding itemBinding) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
            binding.retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // This flag is cleared before notifyItemChanged() and refresh(), so a later bind of the
            // footer shows progress instead of retry. The footer sits at items.size() - 1.
            isRetryShown = false;
            // The footer is the last element, so items.size() - 1 is its position.
            notifyItemChanged(items.size() - 1);
            refreshable.refresh();
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than 0 or 1, and getItemViewType returns only
        // those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_workshop, parent, false);
                // missingId is moved forward before each lookup, so the exception names the first
                // id that returned null.
                int missingId = R.id.btn_buy;
                AppCompatButton buyButton = (AppCompatButton) view.findViewById(R.id.btn_buy);
                if (buyButton != null) {
                    missingId = R.id.btn_loadmore;
                    ImageView expandButton = (ImageView) view.findViewById(R.id.btn_loadmore);
                    if (expandButton != null) {
                        missingId = R.id.img1;
                        ImageView image1 = (ImageView) view.findViewById(R.id.img1);
                        if (image1 != null) {
                            missingId = R.id.img2;
                            ImageView image2 = (ImageView) view.findViewById(R.id.img2);
                            if (image2 != null) {
                                missingId = R.id.img3;
                                ImageView image3 = (ImageView) view.findViewById(R.id.img3);
                                if (image3 != null) {
                                    missingId = R.id.img4;
                                    ImageView image4 = (ImageView) view.findViewById(R.id.img4);
                                    if (image4 != null) {
                                        missingId = R.id.img5;
                                        ImageView image5 = (ImageView) view.findViewById(R.id.img5);
                                        if (image5 != null) {
                                            missingId = R.id.img6;
                                            ImageView image6 = (ImageView) view.findViewById(R.id.img6);
                                            if (image6 != null) {
                                                missingId = R.id.img7;
                                                ImageView image7 = (ImageView) view.findViewById(R.id.img7);
                                                if (image7 != null) {
                                                    missingId = R.id.img8;
                                                    ImageView image8 = (ImageView) view.findViewById(R.id.img8);
                                                    if (image8 != null) {
                                                        missingId = R.id.img_workshop;
                                                        RoundedImageView workshopImage = (RoundedImageView) view.findViewById(R.id.img_workshop);
                                                        if (workshopImage != null) {
                                                            missingId = R.id.ly_more_info;
                                                            LinearLayout moreInfoLayout = (LinearLayout) view.findViewById(R.id.ly_more_info);
                                                            if (moreInfoLayout != null) {
                                                                missingId = R.id.ly_text;
                                                                LinearLayout textLayout = (LinearLayout) view.findViewById(R.id.ly_text);
                                                                if (textLayout != null) {
                                                                    // The root view is cast to LinearLayout and passed
                                                                    // twice, as the first and the fifteenth binding
                                                                    // argument.
                                                                    LinearLayout rootLayout = (LinearLayout) view;
                                                                    missingId = R.id.txt_count;
                                                                    AutofitTextView countText = (AutofitTextView) view.findViewById(R.id.txt_count);
                                                                    if (countText != null) {
                                                                        missingId = R.id.txt_date;
                                                                        AutofitTextView dateText = (AutofitTextView) view.findViewById(R.id.txt_date);
                                                                        if (dateText != null) {
                                                                            missingId = R.id.txt_degree;
                                                                            AutofitTextView degreeText = (AutofitTextView) view.findViewById(R.id.txt_degree);
                                                                            if (degreeText != null) {
                                                                                missingId = R.id.txt_name;
                                                                                AutofitTextView nameText = (AutofitTextView) view.findViewById(R.id.txt_name);
                                                                                if (nameText != null) {
                                                                                    missingId = R.id.txt_place;
                                                                                    AutofitTextView placeText = (AutofitTextView) view.findViewById(R.id.txt_place);
                                                                                    if (placeText != null) {
                                                                                        missingId = R.id.txt_price;
                                                                                        AutofitTextView priceText = (AutofitTextView) view.findViewById(R.id.txt_price);
                                                                                        if (priceText != null) {
                                                                                            missingId = R.id.txt_speaker;
                                                                                            AutofitTextView speakerText = (AutofitTextView) view.findViewById(R.id.txt_speaker);
                                                                                            if (speakerText != null) {
                                                                                                missingId = R.id.txt_time;
                                                                                                AutofitTextView timeText = (AutofitTextView) view.findViewById(R.id.txt_time);
                                                                                                if (timeText != null) {
                                                                                                    missingId = R.id.txt_type;
                                                                                                    AutofitTextView typeText = (AutofitTextView) view.findViewById(R.id.txt_type);
                                                                                                    if (typeText != null) {
                                                                                                        // The argument order must match the
                                                                                                        // ItemWorkshopBinding constructor, because
                                                                                                        // onBindViewHolder reaches every view through the
                                                                                                        // names that binding gives them.
                                                                                                        ItemWorkshopBinding summaryCardBinding = new ItemWorkshopBinding(rootLayout, buyButton,
                                                                                                                expandButton, image1, image2, image3, image4,
                                                                                                                image5, image6, image7, image8, workshopImage,
                                                                                                                moreInfoLayout, textLayout, rootLayout, nameText,
                                                                                                                typeText, priceText, dateText, timeText, degreeText,
                                                                                                                placeText, speakerText, countText);
                                                                                                        viewHolder = new WorkshopViewHolder(summaryCardBinding);
                                                                                                        // Reached only when every lookup succeeded; the
                                                                                                        // break skips the throw below.
                                                                                                        break;
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Runs when any lookup returned null and names the id recorded in missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            case 1:
                LoadMoreBinding loadMoreBinding = LoadMoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                viewHolder = new LoadMoreViewHolder(loadMoreBinding);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        switch (getItemViewType(i)) {
            case 0:
                WorkshopViewHolder workshopViewHolder = (WorkshopViewHolder) holder;
                // The bound position i is used directly as the index into items.
                Event       event                     = items.get(i);
                {

                    // A new dialog is created on every bind, with the price passed as the raw
                    // string from the event.
                    workshopViewHolder.purchaseDialog = new PaymentDialog(context, paymentCallback, userToken, "WORKSHOP", event.getPrice());

                    // The mask keeps only the night-mode bits of uiMode.
                    int nightModeFlags =
                            context.getResources().getConfiguration().uiMode &
                                    Configuration.UI_MODE_NIGHT_MASK;
                    switch (nightModeFlags) {
                        case Configuration.UI_MODE_NIGHT_YES:
                        {
                            // Only night mode changes the text layout's background; this case then
                            // runs on into the shared break.
                            workshopViewHolder.binding.textLayout.setBackgroundResource(R.drawable.slc_black1);
                        }
                        case Configuration.UI_MODE_NIGHT_NO:
                        case Configuration.UI_MODE_NIGHT_UNDEFINED:

                            break;
                    }

                    // For example, a price of "250000" prints as 250,000 followed by the currency
                    // word; a price that is not a whole number makes parseLong throw.
                    workshopViewHolder.binding.priceText.setText(priceFormat.format(Long.parseLong(event.getPrice())) + " " + "تومان");
                    workshopViewHolder.binding.nameText.setText(event.getName());
                    workshopViewHolder.binding.speakerText.setText(event.getSpeaker());
                    workshopViewHolder.binding.typeText.setText(event.getType());
                    workshopViewHolder.binding.countText.setText(event.getCount());
                    workshopViewHolder.binding.dateText.setText(event.getDate());
                    workshopViewHolder.binding.degreeText.setText(event.getDegree());
                    workshopViewHolder.binding.placeText.setText(event.getLocation());
                    workshopViewHolder.binding.timeText.setText(event.getTime());
                    Glide.with(context).load(event.getPic())
                            .placeholder(context.getDrawable(R.drawable.logo)).into(workshopViewHolder.binding.workshopImage);

                    // When the lock value is "1", the price text is replaced with the same
                    // formatted price plus a green "already bought" note, rendered through
                    // Html.fromHtml; other values keep the plain price.
                    if (event.getLock().equals("1")) {
                        workshopViewHolder.binding.priceText.
                                setText(
                                        Html.fromHtml(
                                                priceFormat.format(Long.parseLong(event.getPrice())) + " " + "تومان" +
                                                        "<font color=green>" + "(خریداری شده)" + "</font>"));
                    }

                    // A new listener is attached on every bind, tying the buy button to this
                    // holder and the event it now shows.
                    workshopViewHolder.binding.buyButton.setOnClickListener(
                            new WorkshopClickListener(
                                    workshopViewHolder, event));

                }
                break;
            case 1:
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                {

                    // Shows the footer in its retry state or its progress state.
                    if (isRetryShown) {
                        loadMoreViewHolder.binding.retryButton.setVisibility(View.VISIBLE);
                        loadMoreViewHolder.binding.progressAnimation.setVisibility(View.GONE);

                    } else {
                        loadMoreViewHolder.binding.retryButton.setVisibility(View.GONE);
                        loadMoreViewHolder.binding.progressAnimation.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        switch (getItemViewType(i)) {
            case 0:
                break;
            case 1:
                break;
        }
    }

    /**
     * Appends the events one at a time and calls notifyItemInserted() with each new last index. An
     * empty list changes nothing.
     */
    public void addItems(List<Event> items) {
        // Appends the events after whatever the list already holds.
        for (Event event : items) {
            this.items.add(event);
            notifyItemInserted(this.items.size() - 1);
        }
    }

    public void addFooter() {
        //set the flag that footer is added
        hasFooter = true;
        //and add a placeholder item so the last position is shown with the load-more view
        Event event = new Event();
        // The placeholder counts as an item, so its index is the footer position. For example,
        // with 4 events, addFooter makes the size 5 and position 4 becomes the footer.
        items.add(event);
        notifyItemInserted(items.size() - 1);
    }

    public WorkshopAdapter(Context context, Refreshable refreshable, PaymentDialog.PaymentCallback paymentCallback) {
        this.context = context;
        this.refreshable = refreshable;
        // Starts empty; rows enter only through addItems and addFooter.
        items = new ArrayList<>();
        priceFormat = new DecimalFormat("#,##0");
        this.paymentCallback = paymentCallback;
    }

    @Override
    public int getItemCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with size 6 and hasFooter set, position 5 gives 1 and positions 0 to 4 give
        // 0; without a footer, every position gives 0.
        return (position == items.size() - 1 && hasFooter) ? 1 : 0;
    }
}
