/*
 * Shows a dialog, which the user cannot cancel, that fetches provinces from the API and lists them
 * in an expandable list, with a search field, a close button and a refresh button. The constructor
 * stores the context and the select listener in public fields. onCreateView inflates the layout
 * into rootView. onViewCreated then finds the child views in it, attaches their listeners and
 * starts the first load, and onStart sizes and themes the window. The load is asynchronous: the
 * progress view shows first, and the reply either installs a ProvinceAdapter and reveals the list
 * and search field, or reveals the refresh button.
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

import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.util.List;

import app.adapters.ProvinceAdapter;
import app.api.ApiClient;
import app.model.Province;
import androidx.fragment.app.DialogFragment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProvinceCityPickerDialog extends DialogFragment {

    /**
     * Used for resource lookups in onStart and for building the adapter, so it must be non-null by
     * the time the dialog starts.
     */
    public Context context;
    public CitySelectListener listener;
    public View rootView;
    /**
     * Stays null until the first successful response, and each later success replaces it with a
     * new adapter over the fresh body.
     */
    public ProvinceAdapter cityAdapter;
    public EditText searchEdit;
    public ExpandableListView cityList;
    public AppCompatButton closeButton;
    public ImageButton refreshButton;
    public LottieAnimationView progressView;

    public ProvinceCityPickerDialog(Context context, CitySelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is where onViewCreated later searches for the child views, instead of using its
        // own view parameter.
        rootView = inflater.inflate(R.layout.dialog_city, container);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window is sized to the layout in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Masking keeps only the night bits, so only UI_MODE_NIGHT_YES picks the dark
            // background; NIGHT_NO and NIGHT_UNDEFINED both get the light one.
            int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            if (uiMode == Configuration.UI_MODE_NIGHT_YES) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black1);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white1);
            }
            // Back presses and outside taps do not dismiss the dialog, so closing it goes through
            // the close button's DialogDismissListener.
            dialog.setCancelable(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        searchEdit = rootView.findViewById(R.id.ed_search);
        cityList = rootView.findViewById(R.id.elv_city);
        closeButton = rootView.findViewById(R.id.btn_close);
        refreshButton = rootView.findViewById(R.id.btn_refresh);
        progressView = rootView.findViewById(R.id.prg_city);

        // The view fields must be bound before this point, because the listeners and loadCities
        // use searchEdit, closeButton, progressView, refreshButton and cityList.
        searchEdit.addTextChangedListener(new SearchWatcher(this));
        closeButton.setOnClickListener(new DialogDismissListener(this));

        // Retrofit delivers the reply on the main thread after this method returns, so the
        // listeners set below are in place before any result is shown.
        loadCities();

        cityList.setOnChildClickListener(new ChildClickListener(this));
        refreshButton.setOnClickListener(new ReloadCitiesListener(this));
    }

    /**
     * Each call starts a separate request and shows the progress view until that request answers.
     * A second call, for example from the refresh button, starts another request, and each reply
     * sets the views on its own.
     */
    public final void loadCities() {
        progressView.setVisibility(View.VISIBLE);
        ApiClient
                .getInstance()
                .createService()
                .getCities("YOUR_API_KEY").enqueue(new Callback<List<Province>>() {

                    @Override
                    public void onResponse(Call<List<Province>> call, Response<List<Province>> response) {
                        // An error status has no body: it is shown as a failure.
                        if (!response.isSuccessful()) {
                            progressView.setVisibility(View.GONE);
                            refreshButton.setVisibility(View.VISIBLE);
                            return;
                        }
                        // The response body becomes the adapter's data; the search field and the
                        // list are made visible only here, once data exists.
                        cityAdapter = new ProvinceAdapter(context, response.body());
                        cityList.setAdapter(cityAdapter);
                        searchEdit.setVisibility(View.VISIBLE);
                        Log.i("test", "onResponse: " + response.body().get(0));
                        progressView.setVisibility(View.GONE);
                        cityList.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Call<List<Province>> call, Throwable t) {
                        // String concatenation prints a null message as "null ", so the log line
                        // always has text.
                        Log.e("Error", t.getMessage() + " ");
                        progressView.setVisibility(View.GONE);
                        // As with an error status, the refresh button is revealed so the user can
                        // retry, while the list and search field keep their current visibility.
                        refreshButton.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Receives the chosen city's numeric id and title.
     */
    public interface CitySelectListener {
        void onCitySelected(int id, String title);
    }
}
