/*
 * Handles the server reply to a submitted comment: it restores the submit button, hides the
 * loading animation and shows a toast for the outcome.
 */
package app.dialogs;

import android.view.View;

import app.model.Order;
import app.utils.ToastUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentCallback implements Callback<Order> {

	public final CommentDialog fragment;

	public CommentCallback(CommentDialog commentFragment) {
		this.fragment = commentFragment;
	}

	@Override
	public void onFailure(Call<Order> call, Throwable t) {
		fragment.loadingAnimation.setVisibility(View.GONE);
		fragment.submitButton.setVisibility(View.VISIBLE);
		ToastUtil.showToast("خطا در برقراری ارتباط با سرور", fragment.context);
	}

	@Override
	public void onResponse(Call<Order> call, Response<Order> response) {
		fragment.loadingAnimation.setVisibility(View.GONE);
		fragment.submitButton.setVisibility(View.VISIBLE);
		// Only an HTTP success whose body status is "ok" counts as saved and closes the dialog;
		// any other status or a non-2xx code leaves it open for another try.
		if (response.isSuccessful()) {
			if (response.body().getStatus().equals("ok")) {
				ToastUtil.showToast("نظر شما با موفقیت ثبت شد و پس از بررسی منتشر خواهد شد", fragment.context);
				fragment.dismiss();
			} else {
				ToastUtil.showToast("مشکلی در ثبت نظر پیش آمد", fragment.context);
			}
		} else {
			ToastUtil.showToast("مشکلی در ثبت نظر پیش آمد", fragment.context);
		}
	}
}
