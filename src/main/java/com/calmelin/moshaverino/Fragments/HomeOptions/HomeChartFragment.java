/*
 * Shows a poll screen. onViewCreated finds each view the screen needs, builds a ChartScreenBinding
 * from them, wires the back, submit and retry buttons to listener objects, and starts
 * loadChartData. loadChartData shows a progress view and asks the ApiService for the poll
 * question, sending an id read from the "shared_pref" preferences. Its callback then either fills
 * the question, five answer texts and a pie chart of per-answer totals and checks the user's
 * earlier answer, or shows the error layout. binding is shared between the lifecycle callbacks and
 * the network callback.
 */
package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import androidx.fragment.app.Fragment;

import com.calmelin.moshaverino.R;

import app.api.ApiClient;
import app.home.listeners.ChartRefreshListener;
import app.home.listeners.ChartBackListener;
import app.home.listeners.ChartSubmitListener;
import app.model.PollResult;
import app.network.api.ApiService;
import app.ui.binding.ChartScreenBinding;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.ToolbarBinding;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.ColorTemplate;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;


import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeChartFragment extends Fragment {

    /**
     * Shared by onViewCreated, loadChartData and its callbacks; null before setup and after
     * onDestroyView.
     */
    public ChartScreenBinding binding = null;
    /**
     * Replaced with a new PieData built from entries on each successful response.
     */
    public PieData chartData;
    /**
     * Holds the slices in answer order, from index 0 for answer 1 to index 4 for answer 5.
     */
    public List<PieEntry> entries = new ArrayList<>();

    public HomeChartFragment() {
        // Required empty public constructor
        super(R.layout.fragment_home_chart);
    }

    @Override
    public void onDestroyView() {
        binding = null;
        // flag checked by the base class after this callback
        super.onDestroyView();
    }

    /**
     * Needs binding set and the fragment attached, since binding and getContext() are used here
     * without null checks. onViewCreated calls it right after building the binding.
     */
    public final void loadChartData() {
        binding.voteProgress.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getInstance().createService();
        // The user id comes from the private "shared_pref" preferences under "id"; when that key
        // is absent, getString returns the given default instead.
        apiService.getQuestion("YOUR_API_KEY",
                getContext().getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
                        .getString("id", "")).enqueue(new Callback<PollResult>() {
            @Override
            public void onFailure(Call<PollResult> call, Throwable t) {
                // A response can arrive after onDestroyView has cleared binding; this check turns it into a
                // no-op.
                if (binding != null) {
                    binding.voteProgress.setVisibility(View.GONE);
                    // Only the progress view is hidden and the error layout shown; voteScroll
                    // keeps whatever visibility it had, so a failed reload after a success leaves
                    // the old poll visible too.
                    binding.errorState.contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call<PollResult> call, Response<PollResult> response) {
                if (binding != null) {
                    binding.voteProgress.setVisibility(View.GONE);
                    // isSuccessful holds for HTTP codes 200 through 299; a 404, for instance,
                    // takes the else branch and shows the error layout.
                    if (response.isSuccessful()) {
                        binding.voteScroll.setVisibility(View.VISIBLE);
                        binding.questionText.setText(response.body().getQuestion());
                        binding.answer1Radio.setText(response.body().getAnswer1());
                        binding.answer2Radio.setText(response.body().getAnswer2());
                        binding.answer3Radio.setText(response.body().getAnswer3());
                        binding.answer4Radio.setText(response.body().getAnswer4());
                        binding.answer5Radio.setText(response.body().getAnswer5());
                        // With percent values each slice shows its total's share of the sum:
                        // totals 3, 1, 0, 0 and 0 appear as 75%, 25% and three zero shares.
                        binding.pieChart.setUsePercentValues(true);
                        // Totals arrive as strings; a null or non-numeric one makes
                        // Float.parseFloat throw out of this callback after the texts above are
                        // set. entries is a field, so it is cleared first and holds just these
                        // five.
                        entries.clear();
                        entries.add(new PieEntry(Float.parseFloat(response.body().getTotalA1()), response.body().getAnswer1()));
                        entries.add(new PieEntry(Float.parseFloat(response.body().getTotalA2()), response.body().getAnswer2()));
                        entries.add(new PieEntry(Float.parseFloat(response.body().getTotalA3()), response.body().getAnswer3()));
                        entries.add(new PieEntry(Float.parseFloat(response.body().getTotalA4()), response.body().getAnswer4()));
                        entries.add(new PieEntry(Float.parseFloat(response.body().getTotalA5()), response.body().getAnswer5()));
                        // Colors are taken from COLORFUL_COLORS in entry order, so answer 1 gets
                        // the first color.
                        PieDataSet dataSet = new PieDataSet(entries, "country");
                        dataSet.setColors(ColorTemplate.COLORFUL_COLORS);
                        chartData = new PieData(dataSet);
                        binding.pieChart.setData(chartData);
                        // invalidate asks the chart to redraw so the new data shows at once.
                        binding.pieChart.invalidate();
                        // Marks the user's earlier answer: values 1 to 5 check the matching radio
                        // button, and any other value, such as 0, checks none.
                        switch (response.body().getUserAnswer()) {
                            case 1:
                                binding.answer1Radio.setChecked(true);
                                break;
                            case 2:
                                binding.answer2Radio.setChecked(true);
                                break;
                            case 3:
                                binding.answer3Radio.setChecked(true);
                                break;
                            case 4:
                                binding.answer4Radio.setChecked(true);
                                break;
                            case 5:
                                binding.answer5Radio.setChecked(true);
                                break;
                        }
                    } else {
                        binding.errorState.contentLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each lookup first stores its id in missingId, so a null result falls through every
        // enclosing if to the exception below naming that view. For example, a missing pie chart
        // leaves missingId at R.id.pieChart.
        int missingId = R.id.btn_submit;
        AppCompatButton submitButton = (AppCompatButton) view.findViewById(R.id.btn_submit);
        if (submitButton != null) {
            missingId = R.id.ly6;
            RelativeLayout ly6 = (RelativeLayout) view.findViewById(R.id.ly6);
            if (ly6 != null) {
                missingId = R.id.ly_net_err;
                View errorView = view.findViewById(R.id.ly_net_err);
                if (errorView != null) {
                    // The error layout is an included view with its own binding; its contentLayout
                    // and retryButton are used later.
                    ErrorStateBinding errorState = ErrorStateBinding.bind(errorView);
                    missingId = R.id.ly_vote;
                    NestedScrollView voteContainer = (NestedScrollView) view.findViewById(R.id.ly_vote);
                    if (voteContainer != null) {
                        missingId = R.id.pieChart;
                        PieChart pieChart = (PieChart) view.findViewById(R.id.pieChart);
                        if (pieChart != null) {
                            missingId = R.id.prg_submit;
                            LottieAnimationView submitProgress = (LottieAnimationView) view.findViewById(R.id.prg_submit);
                            if (submitProgress != null) {
                                missingId = R.id.rb1;
                                RadioButton radioButton1 = (RadioButton) view.findViewById(R.id.rb1);
                                if (radioButton1 != null) {
                                    missingId = R.id.rb2;
                                    RadioButton radioButton2 = (RadioButton) view.findViewById(R.id.rb2);
                                    if (radioButton2 != null) {
                                        missingId = R.id.rb3;
                                        RadioButton radioButton3 = (RadioButton) view.findViewById(R.id.rb3);
                                        if (radioButton3 != null) {
                                            missingId = R.id.rb4;
                                            RadioButton radioButton4 = (RadioButton) view.findViewById(R.id.rb4);
                                            if (radioButton4 != null) {
                                                missingId = R.id.rb5;
                                                RadioButton radioButton5 = (RadioButton) view.findViewById(R.id.rb5);
                                                if (radioButton5 != null) {
                                                    missingId = R.id.toolbar_id;
                                                    View toolbarView = view.findViewById(R.id.toolbar_id);
                                                    if (toolbarView != null) {
                                                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                                        // These two lookups set missingId only after they
                                                        // fail, in the two assignments further down, which
                                                        // gives the same message as the order used above.
                                                        AutofitTextView questionText = (AutofitTextView) view.findViewById(R.id.txt_question);
                                                        if (questionText != null) {
                                                            LottieAnimationView voteProgress = (LottieAnimationView) view.findViewById(R.id.vote_progress);
                                                            if (voteProgress != null) {
                                                                // The root view is cast to RelativeLayout, so the
                                                                // layout's root must be one or this throws
                                                                // ClassCastException.
                                                                binding = new ChartScreenBinding((RelativeLayout) view, submitButton,
                                                                        ly6, errorState, voteContainer, pieChart, submitProgress,
                                                                        radioButton1, radioButton2, radioButton3, radioButton4,
                                                                        radioButton5, toolbar, questionText, voteProgress);
                                                                binding.toolbar.titleText.setText("علاقه مندی ها");
                                                                binding.toolbar.backButton.setOnClickListener(new ChartBackListener(this));
                                                                // Must run after binding is assigned, since
                                                                // loadChartData dereferences it at once. The request
                                                                // is asynchronous, so the listeners below are set
                                                                // before any response is handled.
                                                                loadChartData();
                                                                binding.submitButton.setOnClickListener(new ChartSubmitListener(this));
                                                                binding.errorState.retryButton.setOnClickListener(new ChartRefreshListener(this));
                                                                return;
                                                            }
                                                            missingId = R.id.vote_progress;
                                                        } else {
                                                            missingId = R.id.txt_question;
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
        // getResourceName turns the id into a package:type/entry name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
