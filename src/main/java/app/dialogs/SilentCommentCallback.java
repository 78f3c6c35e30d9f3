/*
 * Reports a failed comment request with a toast but, unlike CommentCallback, leaves the dialog's
 * views alone and shows nothing for any server response.
 */
package app.dialogs;

import app.model.Order;
import app.utils.ToastUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SilentCommentCallback implements Callback<Order> {

	public final CommentDialog fragment;

	public SilentCommentCallback(CommentDialog commentFragment) {
		this.fragment = commentFragment;
	}

	@Override
	public void onFailure(Call<Order> call, Throwable t) {
		ToastUtil.showToast("خطا در برقراری ارتباط با سرور", fragment.context);
	}

	@Override
	public void onResponse(Call<Order> call, Response<Order> response) {
		if (response.isSuccessful()) {
			if (response.body().getStatus().equals("ok")) {

			}
		}
	}
}
