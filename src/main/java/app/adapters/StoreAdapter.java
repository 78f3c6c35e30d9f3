/*
 * Shows a paged list of courses with an optional loading footer. Pages arrive through addItems.
 * addFooter appends a blank Course and sets hasFooter, after which getItemViewType reports the
 * last position as type 1 so it binds to StoreFooterViewHolder. The footer shows a progress
 * animation, or a retry button when isRetryShown is set. Pressing retry clears the flag, rebinds
 * the last row and asks the Refreshable to load again. Course rows show the title, author, type,
 * cover and a formatted price, and a fresh PaymentDialog is made for each bind; their buy button
 * runs CourseClickListener.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.dialogs.PaymentDialog;
import app.model.Course;
import app.network.api.Refreshable;
import app.ui.binding.ItemStoreBinding;
import app.ui.binding.LoadMoreBinding;
import me.grantland.widget.AutofitTextView;

public class StoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<Course> items;
    /**
     * Pattern "#,##0" groups thousands: 150000 becomes "150,000"
     * and 50 becomes "50".
     */
    public DecimalFormat priceFormat;
    /**
     * Called by the footer's retry button to request the data again.
     */
    public Refreshable listener;
    /**
     * Set only by addFooter and never cleared in this class; while true, the last entry of items
     * is drawn as the footer.
     */
    public boolean hasFooter = false;
    /**
     * Chooses what the footer shows: the retry button when true, the progress animation when
     * false.
     */
    public boolean isRetryShown = false;

    /**
     * Handed to every PaymentDialog built in onBindViewHolder.
     */
    public PaymentDialog.PaymentCallback dataSource;

    /**
     * Not assigned in this class, so a caller must set it before rows are bound; each bind passes
     * its current value to the new PaymentDialog.
     */
    public String userToken;


    public class StoreViewHolder extends RecyclerView.ViewHolder {
        // owning adapter, read by CourseClickListener
        public final StoreAdapter adapter = StoreAdapter.this;
        public ItemStoreBinding binding;
        /**
         * Replaced on every bind with a dialog for that row's course price.
         */
        public PaymentDialog purchaseDialog;
        public StoreViewHolder(ItemStoreBinding binding) {
            super(binding.rootView);

            this.binding = binding;

        }
    }

    public class  StoreFooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public LoadMoreBinding binding;

        public StoreFooterViewHolder(LoadMoreBinding binding) {
            super(binding.rootView);
            this.binding = binding;
            binding.retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The flag is cleared before the notify so the rebind shows the progress animation
            // again.
            isRetryShown = false;
            // items.size() - 1 is the footer's position, because addFooter appended it last.
            notifyItemChanged(items.size() - 1);
            listener.refresh();
        }
    }

    public StoreAdapter(Context context, Refreshable listener, PaymentDialog.PaymentCallback dataSource) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<>();
        priceFormat = new DecimalFormat("#,##0");
        this.dataSource = dataSource;
    }

    /**
     * Entries go to the end of items, each with its own insert notification.
     */
    public void addItems(List<Course> itemList) {
        for (Course entry : itemList) {
            items.add(entry);
            notifyItemInserted(items.size()-1);
        } 
    }

    /**
     * The footer is a blank Course placeholder; its fields are never bound, because
     * getItemViewType sends the last position to the footer layout.
     */
    public void addFooter() {
        hasFooter = true;
        Course entry = new Course();
        items.add(entry);
        notifyItemInserted(items.size()-1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;

        // viewType comes from getItemViewType: 0 for a course row, 1 for the footer; any other
        // value falls through and returns null.
        switch (viewType){

            case 0:
                View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store, parent, false);
                int id;
                // Each required child is looked up in turn, and id keeps the resource id currently
                // being looked up, so when a findViewById returns null the exception below can
                // name that view.
                if ((id = R.id.btn_buy) != 0) {
                    AppCompatButton appCompatButton2 = (AppCompatButton) rootView.findViewById(R.id.btn_buy);
                    if (appCompatButton2 != null) {
                        if ((id = R.id.img1) != 0) {
                            ImageView imageView = (ImageView) rootView.findViewById(R.id.img1);
                            if (imageView != null) {
                                if ((id = R.id.img2) != 0) {
                                    ImageView imageView2 = (ImageView) rootView.findViewById(R.id.img2);
                                    if (imageView2 != null) {
                                        if ((id = R.id.img3) != 0) {
                                            ImageView imageView3 = (ImageView) rootView.findViewById(R.id.img3);
                                            if (imageView3 != null) {
                                                if ((id = R.id.img_store) != 0) {
                                                    RoundedImageView roundedImageView = (RoundedImageView) rootView.findViewById(R.id.img_store);
                                                    if (roundedImageView != null) {
                                                        // The layout's root must itself be a RelativeLayout;
                                                        // it is passed to the binding in two argument
                                                        // positions.
                                                        RelativeLayout relativeLayout = (RelativeLayout) rootView;
                                                        if ((id = R.id.txt_author) != 0) {
                                                            AutofitTextView autofitTextView = (AutofitTextView) rootView.findViewById(R.id.txt_author);
                                                            if (autofitTextView != null) {
                                                                if ((id = R.id.txt_name) != 0) {
                                                                    AutofitTextView autofitTextView2 = (AutofitTextView) rootView.findViewById(R.id.txt_name);
                                                                    if (autofitTextView2 != null) {
                                                                        if ((id = R.id.txt_price) != 0) {
                                                                            AutofitTextView autofitTextView3 = (AutofitTextView) rootView.findViewById(R.id.txt_price);
                                                                            if (autofitTextView3 != null) {
                                                                                if ((id = R.id.txt_type) != 0) {
                                                                                    AutofitTextView autofitTextView4 = (AutofitTextView) rootView.findViewById(R.id.txt_type);
                                                                                    if (autofitTextView4 != null) {
                                                                                        final ItemStoreBinding binding = new ItemStoreBinding(relativeLayout, appCompatButton2, imageView, imageView2, imageView3, roundedImageView, relativeLayout, autofitTextView, autofitTextView2, autofitTextView3, autofitTextView4);
                                                                                        StoreViewHolder viewHolder = new StoreViewHolder(binding);
                                                                                        return viewHolder;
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
                // Reached only when one of the lookups above returned null.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            case 1:
                final LoadMoreBinding binding = LoadMoreBinding.inflate(layoutInflater, parent, false);
                holder = new StoreFooterViewHolder(binding);
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
                // Masking with UI_MODE_NIGHT_MASK keeps only the night bits, so the result can be
                // compared with UI_MODE_NIGHT_NO and UI_MODE_NIGHT_YES.
                int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                StoreViewHolder storeViewHolder = (StoreViewHolder) holder;
                final Course entry = items.get(position);
                // Built with the current userToken, the fixed string "STORE" and this row's price
                // string.
                storeViewHolder.purchaseDialog= new PaymentDialog(context,dataSource,userToken,"STORE",entry.getPrice());

                // Day mode leaves the overlay's background as it is; only night mode sets the dark
                // background.
                if (uiMode ==  Configuration.UI_MODE_NIGHT_NO) {
                }
                else if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                    storeViewHolder.binding.overlayLayout.setBackgroundResource(R.drawable.slc_black1);
                }

                // getPrice is a string: exactly "0" gets the free label, and any other value must
                // parse as a long, for example "150000" shows as "150,000" followed by a fixed
                // currency word.
                if ((entry.getPrice().equals("0"))){
                    storeViewHolder.binding.priceText.setText("مجانی");
                }else {
                    storeViewHolder.binding.priceText.setText(priceFormat.format(Long.parseLong(entry.getPrice())) + " تومان");
                }
                storeViewHolder.binding.nameText.setText(entry.getTitle());
                storeViewHolder.binding.authorText.setText(entry.getAuthor());
                storeViewHolder.binding.typeText.setText(entry.getType());
                // Glide shows the logo drawable while the cover from getPic loads into the rounded
                // image.
                Glide
                        .with(context)
                        .load(entry.getPic())
                        .placeholder(context.getDrawable(R.drawable.logo))
                        .into(storeViewHolder.binding.storeImage);
                // This runs after the price text above and overwrites it. When lock is "1", the
                // formatted price plus a green HTML marker replaces even the free label, so a "0"
                // price prints as "0".
                if (entry.getLock().equals("1")) {
                    storeViewHolder.binding.priceText.setText(Html.fromHtml(priceFormat.format(Long.parseLong(entry.getPrice())) + " تومان"+ "<font color=green>(خریداری شده)</font>"));
                }else if (!entry.getPrice().equals("0")) {
                    storeViewHolder.binding.priceText.setText(priceFormat.format(Long.parseLong(entry.getPrice())) + " تومان");
                }
                // The lambda captures this bind's holder and entry, so each click builds a
                // CourseClickListener for the course bound at that time.
                storeViewHolder.binding.buyButton.setOnClickListener(v -> {
                    new CourseClickListener(storeViewHolder, entry).onClick(v);

                });

                break;
            case 1:
                StoreFooterViewHolder footerViewHolder = (StoreFooterViewHolder) holder;
                // Exactly one of the retry button and the progress animation is visible, chosen by
                // isRetryShown.
                if (isRetryShown) {
                    footerViewHolder.binding.retryButton.setVisibility(View.VISIBLE);
                    footerViewHolder.binding.progressAnimation.setVisibility(View.GONE);
                }
                else {
                    footerViewHolder.binding.retryButton.setVisibility(View.GONE);
                    footerViewHolder.binding.progressAnimation.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer only while hasFooter is set; for example, with three
        // courses plus a footer the size is 4 and position 3 returns 1.
        if (position == items.size() - 1 && hasFooter) {
            return 1; // Footer
        }
        else {
            return 0; // Normal item
        }
    }
}
