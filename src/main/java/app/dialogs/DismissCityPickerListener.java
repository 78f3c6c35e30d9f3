package app.dialogs;

import android.view.View;

public final class DismissCityPickerListener implements View.OnClickListener {
    public final CityPickerDialog fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissCityPickerListener(CityPickerDialog fragment) {
        this.fragment = fragment;
    }
}
