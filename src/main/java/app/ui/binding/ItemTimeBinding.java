package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One day row of the schedule: the day's name and its nested grid of time boxes.
 */
public final class ItemTimeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView timeBox;

  @NonNull
  public final TextView dateText;

  public ItemTimeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView timeBox,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.timeBox = timeBox;
    this.dateText = dateText;
  }
}
