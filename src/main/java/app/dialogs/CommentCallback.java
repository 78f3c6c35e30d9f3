package app.dialogs;

import android.view.View;

import app.model.Order;

public class CommentCallback implements h.f_2<Order> {

	public final CommentDialog fragment;

	public CommentCallback(CommentDialog commentFragment) {
		this.fragment = commentFragment;
	}

	@Override
	public void a(h.d_2<Order> call, Throwable t) {
		// Both paths restore the submit button first, so the user can retry after any outcome.
		fragment.loadingAnimation.setVisibility(View.GONE);
		fragment.submitButton.setVisibility(View.VISIBLE);
		b.p.v.c_2.z("خطا در برقراری ارتباط با سرور", fragment.context);
	}

	@Override
	public void b(h.d_2<Order> call, h.u<Order> response) {
		fragment.loadingAnimation.setVisibility(View.GONE);
		fragment.submitButton.setVisibility(View.VISIBLE);
		// A failed response and a non-"ok" status get the same message. The dialog closes only on
		// "ok".
		if (response.a()) {
			if (response.b.getStatus().equals("ok")) {
				b.p.v.c_2.z("نظر شما با موفقیت ثبت شد و پس از بررسی منتشر خواهد شد", fragment.context);
				fragment.E0(false, false);
			} else {
				b.p.v.c_2.z("مشکلی در ثبت نظر پیش آمد", fragment.context);
			}
		} else {
			b.p.v.c_2.z("مشکلی در ثبت نظر پیش آمد", fragment.context);
		}
	}
}
