/*
 * Handles a click on a store course row. When the course's lock value is "0", it puts the course
 * id and an address flag on the holder's purchase dialog and shows that dialog through the
 * MainActivity fragment manager; for any other lock value it shows a toast that the product was
 * already bought.
 */
package app.adapters;

import android.view.View;

import com.calmelin.moshaverino.Activitys.MainActivity;

import app.model.Course;
import app.utils.ToastUtil;

final public class CourseClickListener implements View.OnClickListener {
    public final StoreAdapter.StoreViewHolder holder;
    public final Course                       course;

    public CourseClickListener(StoreAdapter.StoreViewHolder holder, Course course) {
        this.holder     = holder;
        this.course     = course;
    }

    @Override
    public final void onClick(View view) {
        Course clicked = course;
        // Only the exact string "0" opens the dialog; every other lock value leads to the toast.
        if (clicked.getLock().equals("0")) {
            holder.purchaseDialog.storeCode = clicked.getId();
            // addressRequired is true only when the file type equals "with_address".
            holder.purchaseDialog.addressRequired = clicked.getFileType().equals("with_address");
            // The adapter's context must be a MainActivity, or this cast throws.
            holder.purchaseDialog.show(((MainActivity) holder.adapter.context).getSupportFragmentManager(), null);
        } else {
            ToastUtil.showToast("این محصول قبلا خریداری شده است", holder.adapter.context);
        }

    }
}
