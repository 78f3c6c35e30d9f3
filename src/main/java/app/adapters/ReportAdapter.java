/*
 * Drives a RecyclerView of appointment reports, each row a card whose sections appear or hide
 * according to the Appointment values, plus an optional last row that shows progress or a retry
 * button. onCreateViewHolder builds an ItemReportBinding by looking up every card view and failing
 * fast if one is absent. onBindViewHolder first resets visibility on the reused card, then fills
 * or hides each section, treating the text "null" as an absent value. appendItems and
 * addLoadMoreItem grow the list; once showLoadMore is set, the last position binds as the
 * load-more row, whose retry button clears loadFailed and calls the Refreshable. ReportViewHolder
 * exposes this adapter so CopyLinkClickListener can reach its context.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmelin.moshaverino.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.model.Appointment;
import app.network.api.Refreshable;
import app.ui.binding.ItemReportBinding;
import app.ui.binding.LoadMoreBinding;
import com.bumptech.glide.Glide;
import me.grantland.widget.AutofitTextView;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Rows in display order; when showLoadMore is true the last entry is a blank Appointment
     * placeholder rather than a report.
     */
    public List<Appointment> items;
    public Context context;
    public Refreshable retryListener;
    public DecimalFormat formatter;

    public boolean showLoadMore = false;
    /**
     * When true, the load-more row shows the retry button instead of the progress animation; here
     * only the retry click clears it.
     */
    public boolean loadFailed = false;

    public ReportAdapter(Context c, Refreshable listener) {
        this.context = c;
        this.retryListener = listener;
        items = new ArrayList<>();
        // Groups thousands. For example, 1500 gives "1,500",
        // 1250000 gives "1,250,000", and 500 gives "500".
        formatter = new DecimalFormat("#,##0");
    }

    // The last row is the load-more row once paging has started.
    @Override
    public int getItemViewType(int position) {
        if (position == items.size() - 1 && showLoadMore)
            return 1;
        else return 0;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Stays null for any view type other than 0 or 1; type 0 either returns directly or
        // throws.
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_report, viewGroup, false);
                // Look up every required view; a missing one ends in the exception below.
                int id;
                // Each lookup stores its ID in id before searching, so a break out of this labeled
                // block leaves id naming the missing view for the exception message.
                missingId:
                {
                    id = R.id.btn_copy;
                    ImageView btnCopy = view.findViewById(id);
                    if (btnCopy == null) break missingId;
                    id = R.id.detail;
                    TextView detail = view.findViewById(id);
                    if (detail == null) break missingId;
                    id = R.id.ic_more;
                    ImageView icMore = view.findViewById(id);
                    if (icMore == null) break missingId;
                    id = R.id.img2;
                    ImageView img2 = view.findViewById(id);
                    if (img2 == null) break missingId;
                    id = R.id.img3;
                    ImageView img3 = view.findViewById(id);
                    if (img3 == null) break missingId;
                    id = R.id.img4;
                    ImageView img4 = view.findViewById(id);
                    if (img4 == null) break missingId;
                    id = R.id.img5;
                    ImageView img5 = view.findViewById(id);
                    if (img5 == null) break missingId;
                    id = R.id.img6;
                    ImageView img6 = view.findViewById(id);
                    if (img6 == null) break missingId;
                    id = R.id.img_report;
                    ImageView imgReport = view.findViewById(id);
                    if (imgReport == null) break missingId;
                    id = R.id.ly1;
                    LinearLayout ly1 = view.findViewById(id);
                    if (ly1 == null) break missingId;
                    id = R.id.ly_date;
                    RelativeLayout lyDate = view.findViewById(id);
                    if (lyDate == null) break missingId;
                    id = R.id.ly_price;
                    RelativeLayout lyPrice = view.findViewById(id);
                    if (lyPrice == null) break missingId;
                    id = R.id.ly_refer;
                    RelativeLayout lyRefer = view.findViewById(id);
                    if (lyRefer == null) break missingId;
                    // The inflated root is itself the report layout, so it is cast rather than
                    // looked up and cannot be missing; a root of another type throws
                    // ClassCastException.
                    RelativeLayout lyReport = (RelativeLayout) view;
                    id = R.id.ly_status;
                    RelativeLayout lyStatus = view.findViewById(id);
                    if (lyStatus == null) break missingId;
                    id = R.id.ly_visit;
                    RelativeLayout lyVisit = view.findViewById(id);
                    if (lyVisit == null) break missingId;
                    id = R.id.txt_attention;
                    TextView txtAttention = view.findViewById(id);
                    if (txtAttention == null) break missingId;
                    id = R.id.txt_date;
                    AutofitTextView txtDate = view.findViewById(id);
                    if (txtDate == null) break missingId;
                    id = R.id.txt_expert;
                    AutofitTextView txtExpert = view.findViewById(id);
                    if (txtExpert == null) break missingId;
                    id = R.id.txt_name;
                    AutofitTextView txtName = view.findViewById(id);
                    if (txtName == null) break missingId;
                    id = R.id.txt_price;
                    AutofitTextView txtPrice = view.findViewById(id);
                    if (txtPrice == null) break missingId;
                    id = R.id.txt_refer;
                    AutofitTextView txtRefer = view.findViewById(id);
                    if (txtRefer == null) break missingId;
                    id = R.id.txt_status;
                    AutofitTextView txtStatus = view.findViewById(id);
                    if (txtStatus == null) break missingId;
                    id = R.id.txt_type;
                    AutofitTextView txtType = view.findViewById(id);
                    if (txtType == null) break missingId;
                    // The root is passed twice, once as the binding's root view and once as the
                    // report layout whose background night mode changes.
                    ItemReportBinding binding = new ItemReportBinding(lyReport, btnCopy,
                            detail, icMore, img2, img3, img4,
                            img5, img6, imgReport, ly1, lyDate,
                            lyPrice, lyRefer, lyReport, lyStatus,
                            lyVisit, txtAttention, txtDate, txtExpert, txtName,
                            txtPrice, txtRefer, txtStatus, txtType);
                    return new ReportViewHolder(binding);
                }
                // Reached only through a break; getResourceName turns the saved ID into its
                // resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            case 1:
                // The load-more row is inflated through LoadMoreBinding, and the holder wires its
                // retry button in its constructor.
                LoadMoreBinding loadBinding = LoadMoreBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
                vh = new ReportLoadMoreViewHolder(loadBinding);
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the position, so showLoadMore decides whether the last row
        // binds as a card or as the load-more row.
        switch (getItemViewType(position)) {

            case 0:

                ReportViewHolder vh = (ReportViewHolder) holder;

                Appointment item = items.get(position);
                // A reused holder shows again what the previous item's bind hid, and hides its footer.
                for (View cell : new View[]{vh.binding.nameText, vh.binding.expertText, vh.binding.dateLayout, vh.binding.priceLayout,
                        vh.binding.referLayout, vh.binding.statusLayout, vh.binding.visitLayout, vh.binding.moreIcon, vh.binding.reportImage,
                        vh.binding.detailText, vh.binding.copyButton}) {
                    cell.setVisibility(View.VISIBLE);
                }
                vh.binding.attentionText.setVisibility(View.GONE);
                // A new listener on each bind ties the card's click to the current item, so a
                // recycled card never acts on the item it showed before.
                vh.binding.rootView.setOnClickListener(new ReportClickListener(vh, item));

                // Only night mode sets a background here; in other modes the card keeps the
                // background it already has.
                int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    case Configuration.UI_MODE_NIGHT_NO:
                        break;

                    case Configuration.UI_MODE_NIGHT_YES:
                        vh.binding.reportLayout.setBackgroundResource(R.drawable.slc_black1);
                        break;
                }

                // Absent fields arrive as the text "null", so each section compares against that
                // string and hides its view instead of showing the word.
                if (!item.getTitle().equals("null")) {
                    vh.binding.nameText.setText(item.getTitle());
                } else {
                    vh.binding.nameText.setVisibility(View.GONE);
                }

                if (!item.getTitle2().equals("null")) {
                    vh.binding.expertText.setText(item.getTitle2());
                } else {
                    vh.binding.expertText.setVisibility(View.GONE);
                }

                if (!item.getPrice().equals("null")) {
                    // The price must be a whole number in text form; for example "1250000" is
                    // shown as "1,250,000" followed by the currency word, while a non-numeric
                    // value makes parseLong throw NumberFormatException.
                    long i = Long.parseLong(item.getPrice());
                    vh.binding.priceText.setText(formatter.format(i) + " تومان");
                } else {
                    vh.binding.priceLayout.setVisibility(View.GONE);
                }

                if (!item.getStatus().equals("null")) {
                    vh.binding.statusText.setText(item.getStatus());
                } else {
                    vh.binding.statusLayout.setVisibility(View.GONE);

                }

                // The visit value picks one of three fixed labels for the type text.
                if (!item.getVisit().equals("null")) {
                    // Any visit value other than these three leaves typeText with whatever text
                    // it already had.
                    if (item.getVisit().equals("voice_call")) {
                        vh.binding.typeText.setText("تماس صوتی");
                    }
                    if (item.getVisit().equals("video_call")) {
                        vh.binding.typeText.setText("تماس تصویری");
                    }
                    if (item.getVisit().equals("present")) {
                        vh.binding.typeText.setText("حضوری");
                    }
                } else {
                    vh.binding.visitLayout.setVisibility(View.GONE);
                }

                // The date row hides only when day, date and time are all "null"; otherwise they
                // are joined as day, date, a fixed word and time, separated by spaces.
                if (item.getDate().equals("null") && item.getDay().equals("null") && item.getTime().equals("null")) {
                    vh.binding.dateLayout.setVisibility(View.GONE);
                } else {
                    vh.binding.dateText.setText(item.getDay() + " " + item.getDate() + " " + "ساعت" + " " + item.getTime());
                }

                if (!item.getPhoto().equals("null")) {
                    // Glide loads the photo URL into the image asynchronously, scoped to the
                    // adapter's context.
                    Glide.with(context).load(item.getPhoto()).into(vh.binding.reportImage);
                } else {
                    vh.binding.reportImage.setVisibility(View.GONE);
                }

                if (!item.getRefer().equals("null")) {
                    // The item type chooses which of two fixed prefixes is placed before the refer
                    // value.
                    if (item.getType().equals("refer")) {
                        vh.binding.referText.setText("ارجاع شده توسط " + item.getRefer());
                    } else {
                        vh.binding.referText.setText("ارجاع شده به " + item.getRefer());
                    }

                } else {
                    vh.binding.referLayout.setVisibility(View.GONE);

                }

                // For workshops, the attention note shows only while the status equals one fixed
                // value, and detailText gets a map label when a latitude is present or the URL
                // otherwise.
                if (item.getType().equals("workshop")) {
                    if (item.getStatus().equals("جاری")) {
                        vh.binding.attentionText.setVisibility(View.VISIBLE);
                    }
                    if (!item.getLatitude().equals("null")) {
                        vh.binding.detailText.setText("آدرس دقیق کارگاه روی نقشه");
                    } else {

                        vh.binding.detailText.setText(item.getUrl());

                    }

                }
                // Refer items hide the detail text and more icon, so any URL text set further down
                // stays invisible for them.
                if (item.getType().equals("refer")) {
                    vh.binding.detailText.setVisibility(View.GONE);
                    vh.binding.moreIcon.setVisibility(View.GONE);

                }

                // Product items show a fixed download label when a URL exists and hide the detail
                // text and more icon otherwise; their copy button gets no new listener here.
                if (item.getType().equals("product")) {
                    if (!item.getUrl().equals("null")) {
                        vh.binding.detailText.setText("لینک دانلود");
                    } else {
                        vh.binding.detailText.setVisibility(View.GONE);
                        vh.binding.moreIcon.setVisibility(View.GONE);
                    }

                } else {
                    // This runs after the workshop block, so whenever the URL is not "null" it
                    // replaces any workshop text with the URL itself; a "null" URL hides the
                    // detail text and copy button.
                    if (item.getUrl().equals("null")) {
                        vh.binding.detailText.setVisibility(View.GONE);
                        vh.binding.copyButton.setVisibility(View.GONE);

                    } else {
                        vh.binding.detailText.setText(item.getUrl());
                    }

                    // The copy listener is attached for every non-product item, including those
                    // whose copyButton was just hidden.
                    vh.binding.copyButton.setOnClickListener(new CopyLinkClickListener(vh, item));
                }


                break;

            case 1: {


                ReportLoadMoreViewHolder loadMoreVh = (ReportLoadMoreViewHolder) holder;
                // The same load-more row switches between retry and progress purely from
                // loadFailed at bind time.
                if (loadFailed) {

                    loadMoreVh.binding.retryButton.setVisibility(View.VISIBLE);
                    loadMoreVh.binding.progressAnimation.setVisibility(View.GONE);
                } else {

                    loadMoreVh.binding.retryButton.setVisibility(View.GONE);
                    loadMoreVh.binding.progressAnimation.setVisibility(View.VISIBLE);
                }
                break;
            }

        }
        getItemViewType(position);

    }

    /**
     * Adds each item at the end and notifies one insertion per item, so rows animate in one by
     * one.
     */
    public void appendItems(List<Appointment> myItems) {

        for (Appointment item : myItems) {

            items.add(item);
            notifyItemInserted(items.size() - 1);
        }
    }

    public void addLoadMoreItem() {
        showLoadMore = true;
        // A blank Appointment occupies the last position so getItemCount counts it; showLoadMore
        // is set first so that position binds as type 1.
        Appointment emptyItem = new Appointment();
        items.add(emptyItem);
        notifyItemInserted(items.size() - 1);
    }


    public class ReportViewHolder extends RecyclerView.ViewHolder {

        // owning adapter, read by ReportClickListener
        public final ReportAdapter adapter = ReportAdapter.this;
        /**
         * Holds the card's views, looked up once in onCreateViewHolder, so each bind does no view
         * searching.
         */
        public ItemReportBinding binding;

        public ReportViewHolder(ItemReportBinding itemBinding) {
            super(itemBinding.rootView);
            this.binding = itemBinding;


        }

        // The adapter that created this holder.
        public ReportAdapter getReportAdapter() {
            return ReportAdapter.this;
        }
    }

    public class ReportLoadMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public LoadMoreBinding binding;

        public ReportLoadMoreViewHolder(LoadMoreBinding itemBinding) {
            super(itemBinding.rootView);
            this.binding = itemBinding;
            // The holder itself handles retry clicks through onClick below.
            binding.retryButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clearing the flag and rebinding the last row brings back the progress animation
            // before the reload starts.
            loadFailed = false;
            notifyItemChanged(items.size() - 1);
            retryListener.refresh();
        }
    }

    // Opens the link in Chrome when it is installed, otherwise in any app that handles it.
    public static void openLink(ReportAdapter r, String url) {
        boolean isInstalled;

        // The adapter argument supplies the context used both for the package check and for the
        // launch.
        PackageManager pm = r.context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // is how its absence is detected.
            pm.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
            isInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isInstalled = false;
        }
        Uri uri = Uri.parse(url);

        Intent inb = new Intent(Intent.ACTION_VIEW, uri);

        if (isInstalled) {
            inb.setPackage("com.android.chrome");
        }
        // If the first launch throws for any reason, such as no activity accepting the intent, the
        // package restriction is dropped and the launch is tried once more; a second failure is
        // not caught.
        try {
            r.context.startActivity(inb);
        } catch (Exception e) {
            inb.setPackage(null);
            r.context.startActivity(inb);
        }
    }
}
