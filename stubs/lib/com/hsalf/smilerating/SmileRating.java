// Stand-in for com.github.sujithkanna:smilerating (com.hsalf.smilerating; not served here): only what the app uses.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five smileys (TERRIBLE 0 to GREAT 4) shown as a row of their names; tapping one selects it.
 * getRating() is the selected smiley + 1 (1..5), or 0 while none is selected.
 */
public class SmileRating extends LinearLayout {

    private static final String[] DEFAULT_NAMES = {"Terrible", "Bad", "Okay", "Good", "Great"};

    private final TextView[] smileys = new TextView[5];
    private int selected = -1;

    public SmileRating(Context context) {
        this(context, null);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < smileys.length; i++) {
            final int smiley = i;
            TextView view = new TextView(context);
            view.setText(DEFAULT_NAMES[i]);
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(smiley);
                }
            });
            smileys[i] = view;
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    private void select(int smiley) {
        selected = smiley;
        for (int i = 0; i < smileys.length; i++) {
            smileys[i].setSelected(i == smiley);
        }
    }

    public void setNameForSmile(int smiley, String title) {
        smileys[smiley].setText(title);
    }

    public void setTypeface(Typeface typeface) {
        for (TextView view : smileys) {
            view.setTypeface(typeface);
        }
    }

    public int getRating() {
        return selected + 1;
    }
}
