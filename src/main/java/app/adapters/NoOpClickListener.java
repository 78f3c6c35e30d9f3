/*
 * Click listener whose onClick does nothing; the adapter argument is not kept.
 */
package app.adapters;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(SliderAdapter adapter) {
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
