package app.ui.binding;

import me.grantland.widget.AutofitTextView;

/**
 * The item_time_box views. Its root is itself the time text, so both fields hold the same view.
 */
public final class ItemTimeBoxBinding {
    public final AutofitTextView rootView;

    public final AutofitTextView timeText;

    public ItemTimeBoxBinding(
            AutofitTextView rootView,
            AutofitTextView timeText
    ) {

        this.rootView = rootView;
        this.timeText = timeText;
    }}
