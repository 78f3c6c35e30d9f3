/*
 * Shows a non-cancelable dialog listing a doctor's open times grouped by day. onCreateView
 * inflates dialog_city into rootView, and onViewCreated then finds the views in rootView, hides
 * the search field, wires the buttons and child clicks, and calls loadOpenTimes. loadOpenTimes
 * fetches a List of Filter through Retrofit, shows it through an OpenTimeAdapter on success, and
 * shows the refresh button on error. OpenTimeClickListener reads timeAdapter and writes the picked
 * time into the listener fragment. onStart sizes the window and picks its background from night
 * mode.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import app.adapters.OpenTimeAdapter;
import app.api.ApiClient;
import app.model.Filter;
import app.network.api.ApiService;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.util.List;
import androidx.fragment.app.DialogFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OpenTimePickerDialog extends DialogFragment {

    /**
     * Passed in through the constructor; it serves the night-mode check and adapter creation in
     * place of getContext.
     */
    public Context context;
    /**
     * OpenTimeClickListener casts this listener to ExpertInfoFragment to deliver the picked time.
     */
    public OpenTimePickerListener listener;
    public String doctorId;
    public String heading;
    /**
     * Sent as the last argument of getOpenTimeMoney, after doctorId.
     */
    public String freeType;

    public EditText searchInput;
    public ExpandableListView timeList;
    public AppCompatButton closeButton;
    public ImageButton refreshButton;
    public LottieAnimationView loadingView;
    public TextView titleText, emptyText;

    /**
     * Stays null until a successful, non-empty response arrives; OpenTimeClickListener reads its
     * days list.
     */
    public OpenTimeAdapter timeAdapter;
    /**
     * Set in onCreateView and searched in onViewCreated, so onCreateView must run first.
     */
    public View rootView;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Wrap-content in both dimensions lets the window fit the list instead of the default
            // dialog width.
            dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            int nightModeFlags =
                    context.getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            boolean isNightMode = false;
            // UI_MODE_NIGHT_YES falls through into the NO case's break. Any other value, such as
            // undefined, leaves isNightMode false and selects the white background.
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    isNightMode = true;
                case Configuration.UI_MODE_NIGHT_NO:
                    // Night mode is not active, we're using the light theme
                    break;
            }
            if (isNightMode) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black1);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white1);
            }
            // Back presses and outside taps do not close the dialog; the close button and a
            // non-empty time pick call dismiss.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        searchInput = rootView.findViewById(R.id.ed_search);
        timeList = rootView.findViewById(R.id.elv_city);
        closeButton = rootView.findViewById(R.id.btn_close);
        refreshButton = rootView.findViewById(R.id.btn_refresh);
        loadingView = rootView.findViewById(R.id.prg_city);
        titleText = rootView.findViewById(R.id.txt3);
        emptyText = rootView.findViewById(R.id.txt_empty);

        titleText.setText(heading);

        // The layout's search field is hidden because nothing here filters the time list.
        searchInput.setVisibility(View.GONE);
        closeButton.setOnClickListener(new DismissOpenTimePickerListener(OpenTimePickerDialog.this));
        // The Retrofit callback is delivered later on the main thread, so the child click listener
        // below is set before any list appears.
        loadOpenTimes();
        timeList.setOnChildClickListener(new OpenTimeClickListener(OpenTimePickerDialog.this));
        // The refresh button becomes visible only after loadOpenTimes reports a failure.
        refreshButton.setOnClickListener(new ReloadOpenTimesListener(OpenTimePickerDialog.this));

    }

    public final void loadOpenTimes() {
        this.loadingView.setVisibility(View.VISIBLE);

        ApiService api = ApiClient.getInstance().createService();

        // The first argument is a fixed key string; doctorId and freeType select which open times
        // are returned.
        Call<List<Filter>> call = api.getOpenTimeMoney("API_KEY_PLACEHOLDER", this.doctorId, this.freeType);

        call.enqueue(new Callback<List<Filter>>() {
            @Override
            public void onResponse(Call<List<Filter>> call, Response<List<Filter>> response) {
                // Only 2xx codes count as success; any other status takes the else branch and
                // shows the refresh button.
                if (response.isSuccessful()) {

                    loadingView.setVisibility(View.GONE);
                    timeList.setVisibility(View.VISIBLE);
                    // An empty list shows emptyText and creates no adapter, so timeAdapter keeps
                    // its earlier value.
                    if (response.body().isEmpty()) {
                        emptyText.setVisibility(View.VISIBLE);
                    } else {
                        // OpenTimeAdapter copies the body into its own lists, so the response list
                        // is not shared with it.
                        timeAdapter = new OpenTimeAdapter(context, response.body());
                        timeList.setAdapter(timeAdapter);
                        // get(0) cannot fail here because this branch runs only for a non-empty
                        // body.
                        Log.i("test", "onResponse: " + response.body().get(0));
                    }
                } else {
                    loadingView.setVisibility(View.GONE);
                    refreshButton.setVisibility(View.VISIBLE);
                }

            }

            // Reached on transport or conversion errors; a null message is logged as "null "
            // through string concatenation.
            @Override
            public void onFailure(Call<List<Filter>> call, Throwable t) {
                Log.e("Error185", t.getMessage() + " ");
                loadingView.setVisibility(View.GONE);
                refreshButton.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in rootView so onViewCreated can look up the dialog's child views.
        rootView = inflater.inflate(R.layout.dialog_city, container);
        return rootView;
    }

    /**
     * The interface declares no methods; delivery depends on the cast in OpenTimeClickListener.
     */
    public interface OpenTimePickerListener {
    }


    /**
     * All inputs are stored in fields directly; nothing is read from fragment arguments.
     */
    public OpenTimePickerDialog(Context context, OpenTimePickerListener listener, String doctorId, String heading, String freeType) {
        this.context = context;
        this.listener = listener;
        this.doctorId = doctorId;
        this.heading = heading;
        this.freeType = freeType;
    }

}
