package app.dialogs;

import android.view.View;

public final class DismissPaymentFragmentListener implements View.OnClickListener {
    public final EducationDialog fragment;

    @Override
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissPaymentFragmentListener(EducationDialog fragment) {
        this.fragment = fragment;
    }
}
