/*
 * Lets the user mark hourly slots on each weekday. onViewCreated looks up the required views,
 * wraps them in a PanelTimeBinding, reads the isFree argument, creates seven empty per-day lists
 * and starts loadAvailableTimes. That method picks the free or paid schedule request and, 200 ms
 * after a reply, hands it to TimeFreeDataRunnable or TimeMoneyDataRunnable; a failure hides the
 * progress and shows the error layout. buildDays fills sections with one DateSelector per day,
 * Saturday through Friday, each holding twelve hour slots and a TimeBoxAdapter tied to that day's
 * list. setupRecycler reads sections, so buildDays must run first, and puts them into a
 * TimeSlotAdapter on the RecyclerView.
 */
package com.calmelin.moshaverino.Fragments.PanelOption;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import com.calmelin.moshaverino.R;
import app.adapters.TimeBoxAdapter;
import app.adapters.TimeSlotAdapter;
import app.api.ApiClient;
import app.api.SessionStore;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.PanelTimeBinding;
import app.ui.binding.ToolbarBinding;
import app.model.DateSelector;
import app.model.TimeSlot;
import app.model.WeekSchedule;
import app.ui.panel.TimeConfirmClickListener;
import app.ui.panel.TimeFreeDataRunnable;
import app.ui.panel.TimeMoneyDataRunnable;
import app.ui.panel.TimeBackClickListener;
import app.ui.panel.TimeRetryClickListener;

import com.airbnb.lottie.LottieAnimationView;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PanelTimeFragment extends Fragment {

    /**
     * Assigned in onViewCreated once every view is found and cleared in onDestroyView. The
     * schedule failure callbacks check it because a reply can arrive after the view is gone.
     */
    public PanelTimeBinding binding = null;
    /**
     * Replaced with a new SessionStore on each loadAvailableTimes call, which reads the user id
     * from it.
     */
    public SessionStore userSession;

    /**
     * Chooses between getTurnsFree and getTurnsMoney in loadAvailableTimes.
     */
    public boolean isFree = false;
    public TimeSlotAdapter adapter;
    /**
     * Holds seven entries after buildDays, index 0 for Saturday through index 6 for Friday.
     * setupRecycler hands this list to TimeSlotAdapter.
     */
    public List<DateSelector> sections;
    public HashMap<String, List<String>> selectedTimes;

    // لیست‌های زمانی برای هر روز
    public List<String> saturdayTimes,sundayTimes,mondayTimes,tuesdayTimes,wednesdayTimes,thursdayTimes,fridayTimes;


    /**
     * The layout id lets the default onCreateView inflate fragment_panel_time for onViewCreated.
     */
    public PanelTimeFragment() {
        super(R.layout.fragment_panel_time);
    }

    @Override
    public void onDestroyView() {
        // Dropping the reference releases the destroyed views, and it makes the binding checks in
        // the failure callbacks skip their updates.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binds the views by hand and fails with the id of the first missing one
        int id = R.id.btn_time;
        // id is advanced before each lookup, so if rv_time is missing, the chain falls through
        // with id equal to R.id.rv_time.
        AppCompatButton btnTime = (AppCompatButton) view.findViewById(R.id.btn_time);
        if (btnTime != null) {
            id = R.id.img1;
            ImageView img1 = (ImageView) view.findViewById(R.id.img1);
            if (img1 != null) {
                id = R.id.ly1;
                RelativeLayout ly1 = (RelativeLayout) view.findViewById(R.id.ly1);
                if (ly1 != null) {
                    id = R.id.ly2;
                    LinearLayout ly2 = (LinearLayout) view.findViewById(R.id.ly2);
                    if (ly2 != null) {
                        id = R.id.ly_net;
                        View lyNetView = view.findViewById(R.id.ly_net);
                        if (lyNetView != null) {
                            // ly_net and the toolbar below are each wrapped in their own binding
                            // through bind instead of being cast to a widget type.
                            ErrorStateBinding lyNet = ErrorStateBinding.bind(lyNetView);
                            id = R.id.prg_submit;
                            LottieAnimationView prgSubmit = (LottieAnimationView) view.findViewById(R.id.prg_submit);
                            if (prgSubmit != null) {
                                id = R.id.prg_time;
                                LottieAnimationView prgTime = (LottieAnimationView) view.findViewById(R.id.prg_time);
                                if (prgTime != null) {
                                    id = R.id.rv_time;
                                    RecyclerView rvTime = (RecyclerView) view.findViewById(R.id.rv_time);
                                    if (rvTime != null) {
                                        id = R.id.toolbar_id;
                                        View toolbarView = view.findViewById(R.id.toolbar_id);
                                        if (toolbarView != null) {
                                            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                            id = R.id.txt1;
                                            TextView txt1 = (TextView) view.findViewById(R.id.txt1);
                                            if (txt1 != null) {
                                                id = R.id.view1;
                                                View viewLine = view.findViewById(R.id.view1);
                                                if (viewLine != null) {
                                                    // The root must be a RelativeLayout or this cast
                                                    // throws ClassCastException.
                                                    binding = new PanelTimeBinding((RelativeLayout) view, btnTime, img1, ly1,
                                                            ly2, lyNet, prgSubmit, prgTime, rvTime, toolbar, txt1, viewLine);
                                                    // getArguments() must be non-null here. A bundle
                                                    // without isFree gives false, which selects the paid
                                                    // schedule.
                                                    isFree = getArguments().getBoolean("isFree");
                                                    // The seven lists are new on each view creation, so
                                                    // selections from an earlier view are not carried
                                                    // over. They must exist before buildDays runs, since
                                                    // it passes them to the per-day adapters.
                                                    saturdayTimes=new ArrayList<>();
                                                    sundayTimes=new ArrayList<>();
                                                    mondayTimes=new ArrayList<>();
                                                    tuesdayTimes=new ArrayList<>();
                                                    wednesdayTimes=new ArrayList<>();
                                                    thursdayTimes=new ArrayList<>();
                                                    fridayTimes=new ArrayList<>();
                                                    // The load starts before the listeners below are
                                                    // attached, but its reply arrives asynchronously and
                                                    // its data runnable runs at least 200 ms later.
                                                    loadAvailableTimes();
                                                    binding.submitButton.setOnClickListener(new TimeConfirmClickListener(this));
                                                    binding.errorLayout.retryButton.setOnClickListener(new TimeRetryClickListener(this));

                                                    binding.toolbarId.titleText.setText("انتخاب ساعت");
                                                    binding.toolbarId.backButton.setOnClickListener(new TimeBackClickListener(this));
                                                    return;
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * Each call creates a new SessionStore from getContext(), so the fragment must be attached. It
     * also shows the loading progress before sending the request.
     */
    public final void loadAvailableTimes() {
        userSession = new SessionStore(getContext());
        binding.loadingProgress.setVisibility(View.VISIBLE);
        Log.d("test666", "setEditedItems: " + userSession.getUserId()+isFree);
        if (isFree){
            // The anonymous FreeTimesCallback is passed as this to TimeFreeDataRunnable, which
            // reaches the fragment through the inherited fragment field.
            ApiClient.getInstance().createService().getTurnsFree("YOUR_API_KEY",userSession.getUserId()).enqueue(new FreeTimesCallback() {
                @Override
                public void onResponse(Call<WeekSchedule> call, Response<WeekSchedule> response) {
                    // new Handler() binds to the calling thread's looper. Retrofit delivers
                    // callbacks on Android's main thread, so the runnable runs there 200 ms later.
                    new Handler().postDelayed(new TimeFreeDataRunnable(this,response),200);
                }
                @Override
                public void onFailure(Call<WeekSchedule> call, Throwable t) {
                    // The reply may arrive after onDestroyView has cleared binding, so the error
                    // state is shown only while the view exists.
                    if(binding != null){
                        binding.loadingProgress.setVisibility(View.GONE);
                        binding.errorLayout.contentLayout.setVisibility(View.VISIBLE);
                    }
                }

            });
        }
        else {
            // This paid branch has the same shape as the free one but uses getTurnsMoney and
            // TimeMoneyDataRunnable.
            ApiClient.getInstance().createService().getTurnsMoney("YOUR_API_KEY",userSession.getUserId()).enqueue(new PaidTimesCallback() {
                @Override
                public void onResponse(Call<WeekSchedule> call, Response<WeekSchedule> response) {
                    new Handler().postDelayed(new TimeMoneyDataRunnable(this,response),200);
                }
                @Override
                public void onFailure(Call<WeekSchedule> call, Throwable t) {
                    if(binding != null){
                        binding.loadingProgress.setVisibility(View.GONE);
                        binding.errorLayout.contentLayout.setVisibility(View.VISIBLE);
                    }
                }

            });
        }

    }

    /**
     * Static, so it works only through the fragment argument, and it replaces sections with a new
     * list on each call. The fragment's seven day lists must already exist, because each adapter
     * receives one of them.
     */
    public static void buildDays(PanelTimeFragment fragment)
    {
        fragment.sections = new ArrayList<>();
        DateSelector saturdaySection = new DateSelector();
        DateSelector sundaySection = new DateSelector();
        DateSelector mondaySection = new DateSelector();
        DateSelector tuesdaySection = new DateSelector();
        DateSelector wednesdaySection = new DateSelector();
        DateSelector thursdaySection = new DateSelector();
        DateSelector fridaySection = new DateSelector();
        List<TimeSlot> saturdaySlots = new ArrayList<>();
        List<TimeSlot> sundaySlots = new ArrayList<>();
        List<TimeSlot> mondaySlots = new ArrayList<>();
        List<TimeSlot> tuesdaySlots = new ArrayList<>();
        List<TimeSlot> wednesdaySlots = new ArrayList<>();
        List<TimeSlot> thursdaySlots = new ArrayList<>();
        List<TimeSlot> fridaySlots = new ArrayList<>();
        // i runs from 8 to 19 inclusive, giving twelve slots per day. i = 8 yields the label 8-9
        // and i = 19 yields 19-20, with no zero padding.
        for (int i=8; i<=19; i++){
            // Each day gets its own TimeSlot per hour, so a slot selected on one day stays on that day.
            for (List<TimeSlot> times : Arrays.asList(saturdaySlots, sundaySlots, mondaySlots, tuesdaySlots, wednesdaySlots, thursdaySlots, fridaySlots)) {
            TimeSlot timeSlot= new TimeSlot();
            timeSlot.setTime(i+"-"+(i+1));
            times.add(timeSlot);
            }
        }

        // Each day's adapter pairs that day's new slots with the fragment's list for the same day,
        // so Saturday's adapter works with saturdayTimes, and so on.
        TimeBoxAdapter saturdayAdapter = new TimeBoxAdapter(fragment.getContext(), saturdaySlots, fragment.saturdayTimes);
        TimeBoxAdapter sundayAdapter = new TimeBoxAdapter(fragment.getContext(), sundaySlots, fragment.sundayTimes);
        TimeBoxAdapter mondayAdapter = new TimeBoxAdapter(fragment.getContext(), mondaySlots, fragment.mondayTimes);
        TimeBoxAdapter tuesdayAdapter = new TimeBoxAdapter(fragment.getContext(), tuesdaySlots, fragment.tuesdayTimes);
        TimeBoxAdapter wednesdayAdapter = new TimeBoxAdapter(fragment.getContext(), wednesdaySlots, fragment.wednesdayTimes);
        TimeBoxAdapter thursdayAdapter = new TimeBoxAdapter(fragment.getContext(), thursdaySlots, fragment.thursdayTimes);
        TimeBoxAdapter fridayAdapter = new TimeBoxAdapter(fragment.getContext(), fridaySlots, fragment.fridayTimes);

        // Sections are appended in week order, which fixes the order of the day rows in the
        // RecyclerView.
        saturdaySection.setDate("شنبه");
        saturdaySection.setAdapter(saturdayAdapter);
        fragment.sections.add(saturdaySection);

        sundaySection.setAdapter(sundayAdapter);
        sundaySection.setDate("یکشنبه");
        fragment.sections.add(sundaySection);

        mondaySection.setAdapter(mondayAdapter);
        mondaySection.setDate("دوشنبه");
        fragment.sections.add(mondaySection);

        tuesdaySection.setAdapter(tuesdayAdapter);
        tuesdaySection.setDate("سه شنبه");
        fragment.sections.add(tuesdaySection);

        wednesdaySection.setAdapter(wednesdayAdapter);
        wednesdaySection.setDate("چهارشنبه");
        fragment.sections.add(wednesdaySection);

        thursdaySection.setAdapter(thursdayAdapter);
        thursdaySection.setDate("پنج شنبه");
        fragment.sections.add(thursdaySection);

        fridaySection.setAdapter(fridayAdapter);
        fridaySection.setDate("جمعه");
        fragment.sections.add(fridaySection);

    }
    /**
     * Needs buildDays to have filled sections and needs a live binding; called before buildDays,
     * it would give TimeSlotAdapter a null sections list.
     */
    public static void setupRecycler(PanelTimeFragment fragment)
    {
        fragment.adapter = new TimeSlotAdapter(fragment.getContext(), fragment.sections);
        fragment.binding.rvTime.setAdapter(fragment.adapter);
        fragment.binding.rvTime.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
    }



    // The schedule load callbacks, named so that their runnables can reach the fragment
    public abstract class FreeTimesCallback implements Callback<WeekSchedule> {
        /**
         * An inner, non-static class, so each anonymous callback created in loadAvailableTimes
         * carries the fragment that started the request.
         */
        public final PanelTimeFragment fragment = PanelTimeFragment.this;
    }

    public abstract class PaidTimesCallback implements Callback<WeekSchedule> {
        /**
         * Same as FreeTimesCallback, but for the paid schedule request handled by
         * TimeMoneyDataRunnable.
         */
        public final PanelTimeFragment fragment = PanelTimeFragment.this;
    }
}
