/*
 * Retries the city load in the picker and hides the refresh button, which stays hidden until the
 * picker shows it again.
 */
package app.dialogs;

import android.view.View;

public final class ReloadCitiesListener implements View.OnClickListener {
    public final ProvinceCityPickerDialog owner;

    public ReloadCitiesListener(ProvinceCityPickerDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        owner.loadCities();
        owner.refreshButton.setVisibility(View.GONE);
    }
}
