package app.dialogs;

import app.model.Order;

public class SilentCommentCallback implements h.f_2<Order> {

	public final CommentDialog fragment;

	public SilentCommentCallback(CommentDialog commentFragment) {
		this.fragment = commentFragment;
	}

	@Override
	public void a(h.d_2<Order> call, Throwable t) {
		// Reports the failure with the dialog's context. Unlike CommentCallback, it leaves the
		// loading and submit views unchanged.
		b.p.v.c_2.z("خطا در برقراری ارتباط با سرور", fragment.context);
	}

	@Override
	public void b(h.d_2<Order> call, h.u<Order> response) {
		if (response.a()) {
			if (response.b.getStatus().equals("ok")) {

			}
		}
	}
}
