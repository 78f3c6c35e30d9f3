/*
 * Shows a rating dialog for one doctor, filled with the name, college text and photo passed to the
 * constructor. Once the view exists, it labels the five rating faces, sets the font, loads the
 * photo with Glide and wires the submit, close and later buttons to their listeners.
 * CommentCallback and SilentCommentCallback reach back into its public context, loading animation
 * and submit button, so those fields must be set before a submit reply arrives.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hsalf.smilerating.SmileRating;

import me.grantland.widget.AutofitTextView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import com.bumptech.glide.Glide;

public class CommentDialog extends DialogFragment {
	/**
	 * Used for resources, fonts, Glide and toasts in place of the fragment's own context, so it
	 * must be non-null when the view is built.
	 */
	public Context context;
	public SmileRating smileRating;
	public AppCompatButton submitButton;
	public AppCompatEditText commentInput;
	public LottieAnimationView loadingAnimation;
	public AppCompatButton closeButton, laterButton;
	public View rootView;
	public ShapeableImageView avatarView;
	public AutofitTextView nameText, collageText;
	public String doctorKey, collageName, imageUrl, doctorName, commentText;

	public CommentDialog(Context context, String doctor_key, String college_name, String image_url, String dname) {
		this.context = context;
		this.doctorKey = doctor_key;
		this.collageName = college_name;
		this.imageUrl = image_url;
		this.doctorName = dname;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.dialog_comment, container);
		return rootView;
	}

	@Override
	public void onStart() {
		super.onStart();
		// getDialog() can be null, so the window setup is guarded.
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Full width and content height, so the comment box spans the screen.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Masks uiMode down to the night bits; only NIGHT_YES picks the dark background, while
			// NO and UNDEFINED fall back to light.
			int flag = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
			boolean isDarkTheme = false;
			switch (flag) {
				case Configuration.UI_MODE_NIGHT_NO:
					isDarkTheme = false;
					break;
				case Configuration.UI_MODE_NIGHT_YES:
					isDarkTheme = true;
					break;
				case Configuration.UI_MODE_NIGHT_UNDEFINED:
					isDarkTheme = false;
					break;
			}
			if (isDarkTheme)
				dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black1);
			else
				dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white2);
			// Not cancelable, so back presses and outside taps don't close it; only the buttons
			// do.
			dialog.setCancelable(false);
		}
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Views are looked up from rootView, which onCreateView stored, not from the view parameter.
		commentInput = rootView.findViewById(R.id.ed_comment);
		submitButton = rootView.findViewById(R.id.btn_submitCm);
		closeButton = rootView.findViewById(R.id.btn_close);
		smileRating = rootView.findViewById(R.id.smile_rating);
		TextView errorMessage = rootView.findViewById(R.id.txt_errMsg);
		ProgressBar pb = rootView.findViewById(R.id.loading);
		LinearLayout btn = rootView.findViewById(R.id.ly_btn);
		loadingAnimation = rootView.findViewById(R.id.prg_submit);
		nameText = rootView.findViewById(R.id.txt_name);
		collageText = rootView.findViewById(R.id.txt_collage);
		avatarView = rootView.findViewById(R.id.img_prof);
		laterButton = rootView.findViewById(R.id.btn_later);

		// Indices 0 to 4 cover the widget's five faces, each given its own label.
		smileRating.setNameForSmile(0, "خیلی بد");
		smileRating.setNameForSmile(1, "بد");
		smileRating.setNameForSmile(2, "خوب");
		smileRating.setNameForSmile(3, "خیلی خوب");
		smileRating.setNameForSmile(4, "عالی");
		Typeface iranSansFont = ResourcesCompat.getFont(context, R.font.vazir);
		smileRating.setTypeface(iranSansFont);


		nameText.setText(doctorName);
		collageText.setText(collageName);
		// Glide loads the photo asynchronously into the avatar, using the URL exactly as passed
		// in.
		Glide.with(context).load(imageUrl).into(avatarView);

		submitButton.setOnClickListener(new CommentSubmitClickListener(this));
		closeButton.setOnClickListener(new SkipCommentClickListener(this));
		// The later button only dismisses the dialog, as CommentDialogDismissListener shows;
		// nothing is sent.
		laterButton.setOnClickListener(new CommentDialogDismissListener(this));

	}

}
