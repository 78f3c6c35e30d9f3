package app.dialogs;

import android.view.View;

public final class RefreshCitiesListener implements View.OnClickListener {
    public final CityPickerDialog fragment;

    @Override
    public final void onClick(View view) {
        CityPickerDialog fragment = this.fragment;
        fragment.loadCities();
        fragment.refreshButton.setVisibility(View.GONE);
    }

    public RefreshCitiesListener(CityPickerDialog fragment) {
        this.fragment = fragment;
    }
}
