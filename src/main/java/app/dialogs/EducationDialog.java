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

import app.adapters.CityAdapter2;
import app.api.ApiClient;
import app.model.OptionItem;
import app.network.api.ResultListener;

import com.airbnb.lottie.LottieAnimationView;
import com.calmelin.moshaverino.R;

import java.util.List;

/**
 * Option picker that loads its list from one of two endpoints, chosen by userType.
 */
public class EducationDialog extends b.l.b.l {
	public View rootView;
	public CityAdapter2 adapter;
	public AppCompatButton closeButton;
	public LottieAnimationView loadingAnimation;
	public RecyclerView categoryList;
	public ResultListener filter;
	public ImageButton refreshButton;
	public Context context;
	public String userType;

	public EducationDialog(Context context, ResultListener filter, String userType) {
		this.context = context;
		this.filter = filter;
		this.userType = userType;
	}

	@Override
	public View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.dialog_education, (ViewGroup)container);
		return rootView;
	}


	@Override
	public void h0() {
		super.h0();
		Dialog dialog = g0;
		if (dialog != null) {
			// -2 for both sides means WRAP_CONTENT width and height.
			dialog.getWindow().setLayout(-2, -2);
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
			// Not cancelable; only the close button leaves the dialog.
			dialog.setCancelable(false);
		}
	}

	@Override
	public void j0(View view, Bundle savedInstanceState) {
		closeButton = rootView.findViewById(R.id.btn_close);
		categoryList = rootView.findViewById(R.id.rv_cat);
		loadingAnimation = rootView.findViewById(R.id.prg_city);
		refreshButton = rootView.findViewById(R.id.btn_refresh);
		// The adapter gets the caller's filter listener, so the selection is handed back through
		// it.
		adapter = new CityAdapter2(o(), filter, true);
		categoryList.setAdapter(adapter);
		categoryList.setLayoutManager(new LinearLayoutManager(o()));
		// The first load starts as soon as the views exist; the refresh button starts it again.
		loadCategories();

		closeButton.setOnClickListener(new DismissPaymentFragmentListener(this));
		refreshButton.setOnClickListener(new RefreshClickListener(this));
	}

	public final void loadCategories() {
		// The refresh button is left as it is here; it is shown again only on failure.
		loadingAnimation.setVisibility(View.VISIBLE);
		// userType must not be null. Any value other than "user" loads the registration
		// requirements.
		if (userType.equals("user")) {
			ApiClient.getInstance().createService().getUserEducation("API_KEY_PLACEHOLDER").w(new h.f_2<List<OptionItem>>() {
				@Override
				public void a(h.d_2<List<OptionItem>> call, Throwable t) {
					loadingAnimation.setVisibility(View.GONE);
					refreshButton.setVisibility(View.VISIBLE);
				}

				@Override
				public void b(h.d_2<List<OptionItem>> call, h.u<List<OptionItem>> response) {
					if (response.a()) {
						adapter.setCities(response.b);
					} else {
						// An unsuccessful response shows a message and offers refresh; the loading
						// view is hidden in both branches.
						b.p.v.c_2.z("مشکلی پیش آمد", o());
						refreshButton.setVisibility(View.VISIBLE);
					}
					loadingAnimation.setVisibility(View.GONE);
				}
			});
		} else {
			ApiClient.getInstance().createService().getRegisterRequirements("API_KEY_PLACEHOLDER").w(new h.f_2<List<OptionItem>>() {
				@Override
				public void a(h.d_2<List<OptionItem>> call, Throwable t) {
					loadingAnimation.setVisibility(View.GONE);
					refreshButton.setVisibility(View.VISIBLE);
				}

				@Override
				public void b(h.d_2<List<OptionItem>> call, h.u<List<OptionItem>> response) {
					if (response.a()) {
						adapter.setCities(response.b);

					} else {
						b.p.v.c_2.z("مشکلی پیش آمد", o());
						refreshButton.setVisibility(View.VISIBLE);
					}
					loadingAnimation.setVisibility(View.GONE);
				}
			});
		}
	}
}
