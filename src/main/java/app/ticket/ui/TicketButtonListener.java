package app.ticket.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;


import androidx.navigation.Navigation;

/**
 * Click listener bound to one image button; each click passes that same button to
 * Navigation.findNavController and calls navigateUp on the result.
 */
public final class TicketButtonListener implements View.OnClickListener {
    public final AppCompatImageButton button;

    @Override
    public final void onClick(View view) {
        Navigation.findNavController(this.button).navigateUp();
    }

    public TicketButtonListener(AppCompatImageButton button) {
        this.button = button;
    }
}
