/*
 * Lets the user pick from a server-supplied option list shown in a RecyclerView. onViewCreated
 * ties the adapter to the caller's ResultListener and starts loadCategories at once; the user type
 * given at construction decides which endpoint fills the list. After a failed or rejected request
 * the refresh button appears and goes to RefreshClickListener, and the close button dismisses
 * through DismissEducationDialogListener.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OptionAdapter;
import app.api.ApiClient;
import app.model.OptionItem;
import app.network.api.ResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.util.List;
import androidx.fragment.app.DialogFragment;
import app.utils.ToastUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EducationDialog extends DialogFragment {
	public View rootView;
	public OptionAdapter adapter;
	public AppCompatButton closeButton;
	public LottieAnimationView loadingAnimation;
	public RecyclerView categoryList;
	public ResultListener listener;
	public ImageButton refreshButton;
	public Context context;
	/**
	 * Compared with "user" in loadCategories; any other value, including a different letter case,
	 * selects the registration endpoint, and null throws there.
	 */
	public String userType;

	public EducationDialog(Context context, ResultListener listener, String userType) {
		this.context = context;
		this.listener = listener;
		this.userType = userType;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.dialog_education, container);
		return rootView;
	}


	@Override
	public void onStart() {
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			// Wraps content in both directions, unlike the comment dialog's full width.
			dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Only UI_MODE_NIGHT_YES gives the black background; NO and UNDEFINED give white.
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
				dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white1);
			// Back presses and outside taps are ignored; only the close button ends the dialog.
			dialog.setCancelable(false);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		closeButton = rootView.findViewById(R.id.btn_close);
		categoryList = rootView.findViewById(R.id.rv_cat);
		loadingAnimation = rootView.findViewById(R.id.prg_city);
		refreshButton = rootView.findViewById(R.id.btn_refresh);
		// The adapter gets the caller's listener, so the selection is handed back through
		// it.
		adapter = new OptionAdapter(getContext(), listener, true);
		categoryList.setAdapter(adapter);
		categoryList.setLayoutManager(new LinearLayoutManager(getContext()));
		// Called after the adapter is attached, because the callbacks pass their results straight
		// to it.
		loadCategories();

		closeButton.setOnClickListener(new DismissEducationDialogListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
	}

	public final void loadCategories() {
		// The animation stays visible until a callback hides it, and both callbacks hide it on
		// every path.
		loadingAnimation.setVisibility(View.VISIBLE);
		if (userType.equals("user")) {
			// Enqueued, so the callbacks run later on the Android main thread and may arrive after
			// the dialog has closed.
			ApiClient.getInstance().createService().getUserEducation("API_KEY_PLACEHOLDER").enqueue(new Callback<List<OptionItem>>() {
				@Override
				public void onFailure(Call<List<OptionItem>> call, Throwable t) {
					loadingAnimation.setVisibility(View.GONE);
					refreshButton.setVisibility(View.VISIBLE);
				}

				@Override
				public void onResponse(Call<List<OptionItem>> call, Response<List<OptionItem>> response) {
					if (response.isSuccessful()) {
						// A successful body goes to the adapter through setOptions, and the
						// refresh button is left as it was.
						adapter.setOptions(response.body());
					} else {
						ToastUtil.showToast("مشکلی پیش آمد", getContext());
						refreshButton.setVisibility(View.VISIBLE);
					}
					loadingAnimation.setVisibility(View.GONE);
				}
			});
		} else {
			// Same handling as the user branch; only the endpoint differs.
			ApiClient.getInstance().createService().getRegisterRequirements("API_KEY_PLACEHOLDER").enqueue(new Callback<List<OptionItem>>() {
				@Override
				public void onFailure(Call<List<OptionItem>> call, Throwable t) {
					loadingAnimation.setVisibility(View.GONE);
					refreshButton.setVisibility(View.VISIBLE);
				}

				@Override
				public void onResponse(Call<List<OptionItem>> call, Response<List<OptionItem>> response) {
					if (response.isSuccessful()) {
						adapter.setOptions(response.body());

					} else {
						ToastUtil.showToast("مشکلی پیش آمد", getContext());
						refreshButton.setVisibility(View.VISIBLE);
					}
					loadingAnimation.setVisibility(View.GONE);
				}
			});
		}
	}
}
