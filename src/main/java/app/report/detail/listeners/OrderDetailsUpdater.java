/*
 * Runnable that applies a fetched Appointment to DetailFragment's report layout and then stores
 * several of its values on the fragment for the other listeners in this package. run does nothing
 * when the fragment's binding is null. Otherwise it hides the progress view, and on an
 * unsuccessful response it only shows the refresh button, which ReportRetryClickListener hides
 * again when it reloads. A field equal to the text "null" counts as absent and hides its row.
 * Later steps may override visibility set by earlier ones, so the order of the blocks decides what
 * the user sees.
 */
package app.report.detail.listeners;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;

import app.model.Appointment;
import app.util.text.StringHelper;

import app.utils.ToastUtil;

import com.bumptech.glide.Glide;
import retrofit2.Response;

import com.calmelin.moshaverino.Fragments.Report.DetailFragment;
import com.calmelin.moshaverino.R;


public final class OrderDetailsUpdater implements Runnable {
    public final DetailFragment.ReportCallback owner;
    public final Response<Appointment> response;

    public OrderDetailsUpdater(DetailFragment.ReportCallback owner, Response<Appointment> response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        DetailFragment.ReportCallback callback = this.owner;
        Response<Appointment> data = this.response;
        // A null binding means there is no view to update, so a late response is dropped without
        // touching the fragment.
        if (callback.detailFragment.binding != null) {
            callback.detailFragment.binding.prgInfo.setVisibility(View.GONE);
            callback.detailFragment.binding.coverImage.setVisibility(View.VISIBLE);
            if (data.isSuccessful()) {
                // Stored before any field checks; WhatsAppClickListener compares this value with
                // "doctor" to choose its action.
                callback.detailFragment.referStatusKey = data.body().getUserType();
                callback.detailFragment.binding.report.reportInfoLayout.setVisibility(View.VISIBLE);
                // Absent values arrive as the literal string "null", not as Java null, so each
                // field is compared with that text and its row is hidden when it matches.
                if (!data.body().getTitle().equals("null")) {
                    callback.detailFragment.binding.report.titleText.setText(data.body().getTitle());
                } else {
                    callback.detailFragment.binding.report.titleText.setVisibility(View.GONE);
                }
                if (!data.body().getTitle2().equals("null")) {
                    callback.detailFragment.binding.report.title2Text.setText(data.body().getTitle2());
                } else {
                    callback.detailFragment.binding.report.title2Text.setVisibility(View.GONE);
                }
                if (!data.body().getStatus().equals("null")) {
                    callback.detailFragment.binding.report.statusText.setText(data.body().getStatus());
                } else {
                    callback.detailFragment.binding.report.statusLayout.setVisibility(View.GONE);
                }
                if (!data.body().getVisit().equals("null")) {
                    // A visit value other than the three handled here keeps visitLayout visible
                    // and leaves textVisitType as it was.
                    if (data.body().getVisit().equals("voice_call")) {
                        callback.detailFragment.binding.report.textVisitType.setText("تماس صوتی");
                    }
                    if (data.body().getVisit().equals("video_call")) {
                        callback.detailFragment.binding.report.textVisitType.setText("تماس تصویری");
                    }
                    if (data.body().getVisit().equals("present")) {
                        callback.detailFragment.binding.report.textVisitType.setText("حضوری");
                    }
                } else {
                    callback.detailFragment.binding.report.visitLayout.setVisibility(View.GONE);
                }
                if (!data.body().getDate().equals("null")) {
                    // Joins day, a space, date, the hour label and time; for day D, date d and
                    // time t the text is "D d ساعت t". Only date is checked, so day or time may
                    // still print as "null".
                    callback.detailFragment.binding.report.dateText.setText(data.body().getDay() + ' ' + data.body().getDate() + " ساعت " + data.body().getTime());
                } else {
                    callback.detailFragment.binding.report.dateLayout.setVisibility(View.GONE);
                }
                if (!data.body().getPrice().equals("null")) {
                    StringBuilder sb = new StringBuilder();
                    // The price must be a whole number in text form; Long.parseLong throws
                    // NumberFormatException for anything else, such as "1500.5", which ends run at
                    // this point.
                    sb.append(callback.detailFragment.priceFormat.format(Long.parseLong(data.body().getPrice())));
                    sb.append(" تومان");
                    callback.detailFragment.binding.report.priceText.setText(sb.toString());
                } else {
                    callback.detailFragment.binding.report.priceLayout.setVisibility(View.GONE);
                }
                if (!data.body().getAddress().equals("null")) {
                    callback.detailFragment.binding.report.addressText.setText(data.body().getAddress());
                } else {
                    callback.detailFragment.binding.report.addressLayout.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.addressText.setVisibility(View.GONE);
                }
                if (!data.body().getPhoto().equals("null")) {
                    Glide.with(callback.detailFragment.getContext()).load(data.body().getPhoto()).placeholder(callback.detailFragment.getResources().getDrawable(R.drawable.logo)).into(callback.detailFragment.binding.report.profileImage);
                } else {
                    callback.detailFragment.binding.report.profileImage.setVisibility(View.GONE);
                }
                // With a referral, the label prefix depends on whether type is "refer", and the
                // whole label is underlined. The referrer's name goes into reportDate, which
                // ExpertInfoClickListener later sends as "name". refreshing is set so that
                // WhatsAppClickListener disables btnRefer.
                if (!data.body().getRefer().equals("null")) {
                    SpannableString spannableString = data.body().getType().equals("refer") ? new SpannableString(StringHelper.newBuilderWith("ارجاع شده توسط ").append(data.body().getRefer()).toString()) : new SpannableString(StringHelper.newBuilderWith("ارجاع شده به ").append(data.body().getRefer()).toString());
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    callback.detailFragment.binding.report.referText.setText(spannableString);
                    callback.detailFragment.reportDate = data.body().getRefer();
                    callback.detailFragment.refreshing = true;
                    callback.detailFragment.binding.report.buttonRefer.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.referLayout.setVisibility(View.VISIBLE);
                    callback.detailFragment.binding.report.referText.setVisibility(View.VISIBLE);
                } else if (data.body().getStatus().equals("تکمیل شده")) {
                    callback.detailFragment.binding.report.buttonRefer.setVisibility(View.VISIBLE);
                    callback.detailFragment.binding.report.buttonRefer.setOnClickListener(new ReferOwnerClickListener(callback));
                }
                // Description uses "0", not "null", as its empty marker. Because this block runs
                // after the referral block, a comment hides referLayout even if that block has
                // just shown it.
                if (!data.body().getDescription().equals("0")) {
                    callback.detailFragment.binding.report.doctorCommentText.setText(data.body().getDescription());
                    callback.detailFragment.binding.report.referLayout.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                } else {
                    callback.detailFragment.binding.report.commentLayout.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.buttonAction.setVisibility(View.VISIBLE);
                }
                Button button;
                // For a doctor with the in-progress status, the action button is relabelled and
                // the refer button is hidden; for any other status the action button is hidden.
                if (data.body().getUserType().equals("doctor")) {
                    if (data.body().getStatus().equals("جاری")) {
                        callback.detailFragment.binding.report.buttonAction.setText("تکمیل");
                        button = callback.detailFragment.binding.report.buttonRefer;
                    } else {
                        button = callback.detailFragment.binding.report.buttonAction;
                    }
                    button.setVisibility(View.GONE);
                } else {
                    // For any other user type, the action button starts hidden and is shown again
                    // only for the in-progress status, unless calls are disabled for a visit that
                    // is not "present".
                    callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                    if (data.body().getStatus().equals("جاری")) {
                        callback.detailFragment.binding.report.alertText.setVisibility(View.VISIBLE);
                        callback.detailFragment.binding.report.buttonAction.setVisibility(View.VISIBLE);
                        if (!data.body().getCallEnabel() && !data.body().getVisit().equals("present")) {
                            ToastUtil.showToast("" + data.body().getCallEnabel(), callback.detailFragment.getContext());
                            callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                        } else {
                            callback.detailFragment.binding.report.buttonAction.setVisibility(View.VISIBLE);
                        }
                        // Label or hide the action button by visit type
                        String visit = data.body().getVisit();
                        int hash = visit.hashCode();
                        // Each hash test is followed by an equals check on the visit text, so only
                        // an exact visit value changes the button. In this branch a "present"
                        // visit always ends with the button hidden: the check above shows it
                        // whatever the call flag is, and this test then hides it.
                        if (hash != -1618365534) {
                            if (hash != -1515372213) {
                                if (hash == -318277445 && visit.equals("present")) {
                                    callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                                }
                            } else if (visit.equals("voice_call")) {
                                callback.detailFragment.binding.report.buttonAction.setText("تماس آنلاین");
                            }
                        } else if (visit.equals("video_call")) {
                            callback.detailFragment.binding.report.buttonAction.setText("تماس تصویری آنلاین");
                        }
                    } else {
                        callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                    }
                }
                if (!data.body().getType().equals("null")) {
                    data.body().getType();
                }
                // Each of these fields keeps its earlier value when the body sends "null".
                // referIdKey holds the status that WhatsAppClickListener tests, and userIdKey
                // holds the phone number it puts in the link. reportTitle and reportAddress hold
                // the referId and freeType that ExpertInfoClickListener sends.
                if (!data.body().getStatus().equals("null")) {
                    callback.detailFragment.referIdKey = data.body().getStatus();
                }
                if (!data.body().getWhatsappPhone().equals("null")) {
                    callback.detailFragment.userIdKey = data.body().getWhatsappPhone();
                }
                if (!data.body().getReferId().equals("null")) {
                    callback.detailFragment.reportTitle = data.body().getReferId();
                }
                if (!data.body().getFreeType().equals("null")) {
                    callback.detailFragment.reportAddress = data.body().getFreeType();
                }
            } else {
                // The progress view was already hidden above, so a failed response leaves only the
                // refresh button for the user.
                callback.detailFragment.binding.refreshButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
