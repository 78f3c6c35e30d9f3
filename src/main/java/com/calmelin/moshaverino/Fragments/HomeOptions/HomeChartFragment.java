package com.calmelin.moshaverino.Fragments.HomeOptions;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import b.l.b.m;

import com.calmelin.moshaverino.R;

import app.api.ApiClient;
import app.home.listeners.ChartRefreshListener;
import app.home.listeners.ChartShareListener;
import app.home.listeners.ChartSubmitListener;
import app.model.PollResult;
import app.network.api.ApiService;
import app.ui.binding.ChartScreenBinding;
import app.ui.binding.ErrorStateBinding;
import app.ui.binding.ToolbarBinding;
import c.f.a.a.d.f_2;
import c.f.a.a.d.g_2;
import c.f.a.a.d.h_2;
import c.f.a.a.j.a_2;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;

import h.d_2;
import h.u;

import java.util.ArrayList;
import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * Poll screen that fetches one question with five answers and their vote totals, fills the radio
 * buttons, draws the totals as a pie chart and checks the user's earlier answer.
 */
public class HomeChartFragment extends m {

    public ChartScreenBinding binding = null;
    public f_2 chartData;
    public List<h_2> entries = new ArrayList<>();

    public HomeChartFragment() {
        // Required empty public constructor
        super(R.layout.fragment_home_chart);
    }

    @Override
    public void V() {
        // Both callbacks in loadChartData test binding for null, so clearing it here makes a late
        // response do nothing.
        binding = null;
        // flag checked by the base class after this callback
        E = true;
    }

    /**
     * binding must already be set, because it is used before the request is sent.
     */
    public final void loadChartData() {
        binding.progressView.setVisibility(View.VISIBLE);
        ApiService apiService = ApiClient.getInstance().createService();
        Context context = o();
        // The stored "id" preference goes with every request; when none is stored, the getString
        // default is sent.
        apiService.getQuestion("YOUR_API_KEY",
                context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
                        .getString("id", "")).w(new h.f_2<PollResult>() {
            @Override
            public void a(d_2<PollResult> apb, Throwable ta) {
                // A response can arrive after V has cleared binding; this check turns it into a
                // no-op.
                if (binding != null) {
                    binding.progressView.setVisibility(View.GONE);
                    binding.errorState.errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void b(d_2<PollResult> apb, u<PollResult> raw) {
                if (binding != null) {
                    binding.progressView.setVisibility(View.GONE);
                    // The vote container is shown before raw.a() is tested, so it is visible in
                    // both branches.
                    binding.voteContainer.setVisibility(View.VISIBLE);
                    if (raw.a()) {
                        binding.questionText.setText(raw.b.getQuestion());
                        binding.radioButton1.setText(raw.b.getAnswer1());
                        binding.radioButton2.setText(raw.b.getAnswer2());
                        binding.radioButton3.setText(raw.b.getAnswer3());
                        binding.radioButton4.setText(raw.b.getAnswer4());
                        binding.radioButton5.setText(raw.b.getAnswer5());
                        // Slices are drawn as shares of the sum of the five totals; for example,
                        // totals 1, 1, 2, 0, 0 show as 25%, 25%, 50%, 0% and 0%.
                        binding.pieChart.setUsePercentValues(true);
                        // Totals arrive as strings; a null or non-numeric one makes
                        // Float.parseFloat throw out of this callback after the texts above are
                        // set. entries is a field, so these five are added after whatever it
                        // already holds.
                        entries.add(new h_2(Float.parseFloat(raw.b.getTotalA1()), raw.b.getAnswer1()));
                        entries.add(new h_2(Float.parseFloat(raw.b.getTotalA2()), raw.b.getAnswer2()));
                        entries.add(new h_2(Float.parseFloat(raw.b.getTotalA3()), raw.b.getAnswer3()));
                        entries.add(new h_2(Float.parseFloat(raw.b.getTotalA4()), raw.b.getAnswer4()));
                        entries.add(new h_2(Float.parseFloat(raw.b.getTotalA5()), raw.b.getAnswer5()));
                        g_2 dataSet = new g_2(entries, "country");
                        dataSet.h0(a_2.a);
                        chartData = new f_2(dataSet);
                        binding.pieChart.setData(chartData);
                        binding.pieChart.invalidate();
                        // Only answers 1 to 5 check a button; any other value leaves all five
                        // unchecked.
                        switch (raw.b.getUserAnswer()) {
                            case 1:
                                binding.radioButton1.setChecked(true);
                                break;
                            case 2:
                                binding.radioButton2.setChecked(true);
                                break;
                            case 3:
                                binding.radioButton3.setChecked(true);
                                break;
                            case 4:
                                binding.radioButton4.setChecked(true);
                                break;
                            case 5:
                                binding.radioButton5.setChecked(true);
                                break;
                        }
                    } else {
                        binding.errorState.errorLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void j0(View view, Bundle savedInstanceState) {
        // Each lookup first sets missingId to its own ID, so the exception names the first view
        // that was not found.
        int missingId = R.id.btn_submit;
        AppCompatButton submitButton = (AppCompatButton) view.findViewById(R.id.btn_submit);
        if (submitButton != null) {
            missingId = R.id.ly6;
            RelativeLayout ly6 = (RelativeLayout) view.findViewById(R.id.ly6);
            if (ly6 != null) {
                missingId = R.id.ly_net_err;
                View errorView = view.findViewById(R.id.ly_net_err);
                if (errorView != null) {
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
                                                        // From here missingId is set in the failure paths
                                                        // instead, which has the same effect: the last ID
                                                        // written is the one that was not found.
                                                        AutofitTextView questionText = (AutofitTextView) view.findViewById(R.id.txt_question);
                                                        if (questionText != null) {
                                                            LottieAnimationView voteProgress = (LottieAnimationView) view.findViewById(R.id.vote_progress);
                                                            if (voteProgress != null) {
                                                                // The root of fragment_home_chart must be a
                                                                // RelativeLayout, or this cast throws
                                                                // ClassCastException.
                                                                binding = new ChartScreenBinding((RelativeLayout) view, submitButton,
                                                                        ly6, errorState, voteContainer, pieChart, submitProgress,
                                                                        radioButton1, radioButton2, radioButton3, radioButton4,
                                                                        radioButton5, toolbar, questionText, voteProgress);
                                                                binding.toolbar.titleView.setText("علاقه مندی ها");
                                                                binding.toolbar.backButton.setOnClickListener(new ChartShareListener(this));
                                                                // loadChartData uses binding at once, so it must run
                                                                // after binding is assigned above.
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
        // Reached only when one of the required views above is missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


}
