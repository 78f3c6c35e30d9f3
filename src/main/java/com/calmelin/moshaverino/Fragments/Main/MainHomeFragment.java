/*
 * Builds the home tab: it checks that each view of the layout exists, wraps them in a
 * HomeScreenBinding, fills a three-column category grid and a horizontal special row from fixed
 * local items, sets up an empty expert row and an auto-cycling image slider, then requests the
 * home page from the server. The reply comes back asynchronously through a HomeCallback. On
 * success it hands the response to an UpdateCheckRunnable after a short delay, and on an error or
 * failure it shows the refresh button. binding is non-null only between onViewCreated and
 * onDestroyView, and both callbacks test it before touching any view.
 */
package com.calmelin.moshaverino.Fragments.Main;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import app.adapters.DoctorAdapter;
import app.adapters.MainAdapter;
import app.adapters.SliderAdapter;
import app.adapters.SpecialAdapter;
import app.api.ApiClient;
import app.ui.main.MainHomeRefreshClickListener;
import app.ui.main.UpdateCheckRunnable;
import app.model.DoctorSummary;
import app.model.HomeResponse;
import app.model.ListItem;
import app.network.api.ApiService;
import app.ui.binding.HomeScreenBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;


import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainHomeFragment extends Fragment {

    /**
     * Holds the views of the current view hierarchy only. It is null before onViewCreated finishes
     * and again after onDestroyView, and the network callbacks check exactly that.
     */
    public HomeScreenBinding binding = null;

    public MainAdapter categoryAdapter;
    public DoctorAdapter expertAdapter;
    public SpecialAdapter specialAdapter;
    public SliderAdapter sliderAdapter;

    /**
     * Every onViewCreated builds these lists anew, so they belong to the current view.
     * categoryItems and specialItems are filled locally; expertItems starts empty.
     */
    public List<ListItem> categoryItems;
    public List<ListItem> specialItems;
    public List<DoctorSummary> expertItems;

    /**
     * Passing the layout id lets the base Fragment inflate fragment_main_home itself, so there is
     * no onCreateView here and the inflated root arrives in onViewCreated.
     */
    public MainHomeFragment() {
        super(R.layout.fragment_main_home);
    }

    @Override
    public void onDestroyView() {
        // Clearing the reference lets a reply that arrives after the view is gone skip every view
        // update instead of touching detached views.
        binding = null;
        // "called" flag of the base fragment
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Look up every view of the layout; a missing one ends in the exception below
        int id;
        // Each lookup runs in turn, and the first null breaks out of the labeled block to the
        // throw at the end. At that point id still holds the id of the missing view, so the
        // message can name it. If every view is found, the block ends with return and the throw is
        // never reached.
        missingId:
        {
            id = R.id.btn_refresh;
            AppCompatImageButton btnRefresh = view.findViewById(R.id.btn_refresh);
            if (btnRefresh == null) {
                break missingId;
            }
            id = R.id.card_slider;
            CardView cardSlider = view.findViewById(R.id.card_slider);
            if (cardSlider == null) {
                break missingId;
            }
            id = R.id.imageSlider;
            SliderView imageSlider = view.findViewById(R.id.imageSlider);
            if (imageSlider == null) {
                break missingId;
            }
            id = R.id.img1;
            ImageView img1 = view.findViewById(R.id.img1);
            if (img1 == null) {
                break missingId;
            }
            id = R.id.img2;
            ImageView img2 = view.findViewById(R.id.img2);
            if (img2 == null) {
                break missingId;
            }
            id = R.id.ly1;
            LinearLayout ly1 = view.findViewById(R.id.ly1);
            if (ly1 == null) {
                break missingId;
            }
            id = R.id.ly_special;
            LinearLayout lySpecial = view.findViewById(R.id.ly_special);
            if (lySpecial == null) {
                break missingId;
            }
            id = R.id.prg_slider;
            LottieAnimationView prgSlider = view.findViewById(R.id.prg_slider);
            if (prgSlider == null) {
                break missingId;
            }
            id = R.id.rc_main;
            RecyclerView rcMain = view.findViewById(R.id.rc_main);
            if (rcMain == null) {
                break missingId;
            }
            id = R.id.rc_main_expert;
            RecyclerView rcMainExpert = view.findViewById(R.id.rc_main_expert);
            if (rcMainExpert == null) {
                break missingId;
            }
            id = R.id.rc_main_special;
            RecyclerView rcMainSpecial = view.findViewById(R.id.rc_main_special);
            if (rcMainSpecial == null) {
                break missingId;
            }
            id = R.id.txt_logo;
            TextView txtLogo = view.findViewById(R.id.txt_logo);
            if (txtLogo == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException here.
            binding = new HomeScreenBinding((RelativeLayout) view, btnRefresh, cardSlider, imageSlider, img1, img2,
                    ly1, lySpecial, prgSlider, rcMain, rcMainExpert, rcMainSpecial, txtLogo);

            // Only the night bits of uiMode are compared. When they are neither NO nor YES
            // (undefined), neither branch runs and txtLogo keeps the background set in the layout.
            if ((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                binding.txtLogo.setBackgroundResource(R.drawable.bg_blue1);
            } else if ((this.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                binding.txtLogo.setBackgroundResource(R.drawable.bg_dark1);
            }

            categoryItems = new ArrayList<>();
            specialItems = new ArrayList<>();

            // The first nine items go to the 3-column category grid and fill exactly three rows.
            // liveItem always goes to the special row, and whatsappItem only for doctors, so that row
            // holds one or two entries.
            ListItem appointmentItem = new ListItem();
            ListItem workshopItem = new ListItem();
            ListItem storeItem = new ListItem();
            ListItem testItem = new ListItem();
            ListItem serviceDeskItem = new ListItem();
            ListItem newsItem = new ListItem();
            ListItem favouritesItem = new ListItem();
            ListItem articleItem = new ListItem();
            ListItem agencyItem = new ListItem();
            ListItem liveItem = new ListItem();
            ListItem whatsappItem = new ListItem();

            appointmentItem.setItemPhoto(R.drawable.ic_calendar__1_);
            appointmentItem.setItemTxt("نوبت دهی");
            categoryItems.add(appointmentItem);
            workshopItem.setItemPhoto(R.drawable.ic_main_workshop);
            workshopItem.setItemTxt("کارگاه ها");
            categoryItems.add(workshopItem);
            storeItem.setItemPhoto(R.drawable.ic_main_store);
            storeItem.setItemTxt("فروشگاه");
            categoryItems.add(storeItem);
            testItem.setItemPhoto(R.drawable.ic_main_test);
            testItem.setItemTxt("تست");
            categoryItems.add(testItem);
            serviceDeskItem.setItemPhoto(R.drawable.ic_main_servicedesk);
            serviceDeskItem.setItemTxt("میز خدمت");
            categoryItems.add(serviceDeskItem);
            newsItem.setItemPhoto(R.drawable.ic_main_socialmedia);
            newsItem.setItemTxt("اخبار سلامت روان");
            categoryItems.add(newsItem);
            favouritesItem.setItemPhoto(R.drawable.ic_main_love);
            favouritesItem.setItemTxt("علاقه مندی ها");
            categoryItems.add(favouritesItem);
            articleItem.setItemPhoto(R.drawable.ic_main_article);
            articleItem.setItemTxt("مقالات");
            categoryItems.add(articleItem);
            agencyItem.setItemPhoto(R.drawable.ic_main_presentation);
            agencyItem.setItemTxt("اعطای نمایندگی");
            categoryItems.add(agencyItem);
            liveItem.setItemPhoto(R.drawable.ic_live);
            liveItem.setItemTxt("پخش زنده");

            specialItems.add(liveItem);

            // The doctor flag is read from the private "shared_pref" file and defaults to false,
            // so a user with no stored flag gets only the live entry.
            if (getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE).getBoolean("is_doctor", false)) {
                whatsappItem.setItemPhoto(R.drawable.ic_whatsapp);
                whatsappItem.setItemTxt("واتساپ کاری");
                specialItems.add(whatsappItem);
            }

            // The request is only enqueued here, and Retrofit delivers its callbacks on the main
            // thread after this method returns. So the adapter and slider setup below finishes
            // first, and only binding.prgSlider must exist for this call.
            loadHomeData();

            expertItems = new ArrayList<>();

            //--------------------------category setUp
            categoryAdapter = new MainAdapter(getContext());
            categoryAdapter.items = categoryItems;
            binding.rcMain.setAdapter(categoryAdapter);
            // Nine items in three columns give exactly three rows, and the grid scrolls vertically
            // by default.
            binding.rcMain.setLayoutManager(new GridLayoutManager(getContext(), 3));

            //--------------------------experts setUp
            expertAdapter = new DoctorAdapter(getContext());
            // Experts scroll sideways in one horizontal row. reverseLayout is false, so the first
            // item sits at the start edge.
            binding.rcMainExpert.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            binding.rcMainExpert.setAdapter(expertAdapter);
            // The list is assigned after setAdapter. The following notify makes the adapter
            // re-read it; the list is still empty at this point.
            expertAdapter.items = expertItems;
            // notify the adapter's observers that the data changed
            expertAdapter.notifyDataSetChanged();


            //---------------------------special setUp
            specialAdapter = new SpecialAdapter(getContext(), specialItems);
            // Unlike the other two adapters, this one receives its list through the constructor.
            // The items must therefore be complete before this line, which they are, including the
            // doctor-only entry.
            binding.rcMainSpecial.setAdapter(specialAdapter);
            binding.rcMainSpecial.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

            //----------SLIDER-SETTING------------//

            sliderAdapter = new SliderAdapter(getContext());

            binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
            binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.imageSlider.startAutoCycle();

            // The adapter is created with only a context, so no slide data is passed to it in this
            // method. Indicator style and transform are set again after attaching it, followed by
            // direction, colours and delay, and auto-cycling is started once more.
            binding.imageSlider.setSliderAdapter(sliderAdapter);
            binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM);
            binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
            binding.imageSlider.setAutoCycleDirection(2);
            binding.imageSlider.setIndicatorSelectedColor(Color.WHITE);
            binding.imageSlider.setIndicatorUnselectedColor(Color.GRAY);
            binding.imageSlider.setScrollTimeInSec(4); //set scroll delay in seconds :
            binding.imageSlider.startAutoCycle();

            // The listener receives the fragment itself, so whatever it does on click runs against
            // this instance and its current binding.
            binding.btnRefresh.setOnClickListener(new MainHomeRefreshClickListener(this));
            return;
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name
        // of the first missing view, which becomes the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Must be called while binding is set, because its first line dereferences it. It shows the
     * progress animation and sends the stored user id, which is "" when none is stored. Whichever
     * callback runs later hides the animation again, provided the view still exists.
     */
    public final void loadHomeData() {
        binding.prgSlider.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getInstance().createService();
        SharedPreferences prefs = getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE);

        Call<HomeResponse> call = apiService.getMainPage("YOUR_API_KEY", prefs.getString("id", ""));
        call.enqueue(new HomeCallback() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                // The response can arrive after onDestroyView() has cleared binding, and then nothing is
                // updated.
                if (binding != null) {
                    if (response.isSuccessful()) {
                        // Inside the anonymous class, this is the HomeCallback rather than the
                        // fragment, so the runnable reaches the fragment through homeFragment. new
                        // Handler() uses the looper of the thread running this callback, and the
                        // response is handled 400 ms later.
                        new Handler().postDelayed(new UpdateCheckRunnable(this, response), 400);
                    } else {

                        // A non-2xx reply shows the refresh button instead of scheduling the
                        // runnable; no other error state is set.
                        binding.btnRefresh.setVisibility(View.VISIBLE);
                    }
                    // This runs on both branches, so once a reply arrives while the view exists,
                    // the progress animation is always hidden.
                    binding.prgSlider.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                // A network or conversion failure is treated like an HTTP error: the refresh
                // button appears and the progress animation is hidden, but only while the view
                // still exists.
                if (binding != null) {
                    binding.btnRefresh.setVisibility(View.VISIBLE);
                    binding.prgSlider.setVisibility(View.GONE);
                }
            }
        });
    }

    /** The home reply's callback; UpdateCheckRunnable and LogoutCallback reach the fragment through it. */
    public abstract class HomeCallback implements Callback<HomeResponse> {
        /**
         * HomeCallback is an inner, non-static class, so each instance is tied to the fragment
         * that created it. This field exposes that outer instance to code that only holds the
         * callback.
         */
        public final MainHomeFragment homeFragment = MainHomeFragment.this;
    }
}
