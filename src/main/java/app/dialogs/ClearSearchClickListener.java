package app.dialogs;

import android.view.View;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final CityPickerDialog2 owner;

    public ClearSearchClickListener(CityPickerDialog2 dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Starts a city reload and hides the refresh button.
        owner.loadCities();
        owner.refreshButton.setVisibility(View.GONE);
    }
}
