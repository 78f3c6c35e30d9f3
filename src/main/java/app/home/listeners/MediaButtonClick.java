package app.home.listeners;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * Click listener bound to one button; it acts on that stored button, not on the clicked view.
 */
public final class MediaButtonClick implements View.OnClickListener {
    public final AppCompatImageButton button;

    public MediaButtonClick(AppCompatImageButton appCompatImageButton) {
        this.button = appCompatImageButton;
    }

    @Override
    public final void onClick(View view) {
        b.h.b.e_2.r(this.button).f();
    }
}
