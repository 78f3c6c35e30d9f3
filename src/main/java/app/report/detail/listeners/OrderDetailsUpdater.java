package app.report.detail.listeners;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;

import app.model.Appointment;
import app.util.text.StringHelper;

import b.p.v.c_2;

import c.d.a.b_2;

import com.calmelin.moshaverino.Fragments.Report.DetailFragment;
import com.calmelin.moshaverino.R;

import h.u;

/**
 * Fills the report card from one appointment response. Any field whose text is exactly "null"
 * hides its view instead of showing it. The steps run in order, and later steps may change a view
 * an earlier step set.
 */
public final class OrderDetailsUpdater implements Runnable {
    public final DetailFragment.ReportCallback owner;
    public final u response;

    public OrderDetailsUpdater(DetailFragment.ReportCallback owner, u response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        DetailFragment.ReportCallback callback = this.owner;
        u data = this.response;
        // When binding is null, no view work is done, so a late response cannot touch views that
        // no longer exist.
        if (callback.detailFragment.binding != null) {
            callback.detailFragment.binding.progressLoading.setVisibility(View.GONE);
            callback.detailFragment.binding.imageAction.setVisibility(View.VISIBLE);
            // If this check fails, only the error layout is shown and no fragment fields change.
            if (data.a()) {
                // WhatsAppClickListener reads this value as the user type.
                callback.detailFragment.referStatusKey = ((Appointment) data.b).getUserType();
                callback.detailFragment.binding.report.layoutReport.setVisibility(View.VISIBLE);
                if (!((Appointment) data.b).getTitle().equals("null")) {
                    callback.detailFragment.binding.report.textTitle.setText(((Appointment) data.b).getTitle());
                } else {
                    callback.detailFragment.binding.report.textTitle.setVisibility(View.GONE);
                }
                if (!((Appointment) data.b).getTitle2().equals("null")) {
                    callback.detailFragment.binding.report.textSubtitle.setText(((Appointment) data.b).getTitle2());
                } else {
                    callback.detailFragment.binding.report.textSubtitle.setVisibility(View.GONE);
                }
                if (!((Appointment) data.b).getStatus().equals("null")) {
                    callback.detailFragment.binding.report.textStatus.setText(((Appointment) data.b).getStatus());
                } else {
                    callback.detailFragment.binding.report.layoutStatus.setVisibility(View.GONE);
                }
                if (!((Appointment) data.b).getVisit().equals("null")) {
                    // A visit value other than these three leaves the label with its layout text.
                    if (((Appointment) data.b).getVisit().equals("voice_call")) {
                        callback.detailFragment.binding.report.textVisitType.setText("تماس صوتی");
                    }
                    if (((Appointment) data.b).getVisit().equals("video_call")) {
                        callback.detailFragment.binding.report.textVisitType.setText("تماس تصویری");
                    }
                    if (((Appointment) data.b).getVisit().equals("present")) {
                        callback.detailFragment.binding.report.textVisitType.setText("حضوری");
                    }
                } else {
                    callback.detailFragment.binding.report.layoutVisitType.setVisibility(View.GONE);
                }
                if (!((Appointment) data.b).getDate().equals("null")) {
                    // The day and time are added without their own "null" checks; only the date
                    // decides whether the row is shown.
                    callback.detailFragment.binding.report.textDate.setText(((Appointment) data.b).getDay() + ' ' + ((Appointment) data.b).getDate() + " ساعت " + ((Appointment) data.b).getTime());
                } else {
                    callback.detailFragment.binding.report.layoutDate.setVisibility(View.GONE);
                }
                if (!((Appointment) data.b).getPrice().equals("null")) {
                    StringBuilder sb = new StringBuilder();
                    // The price must be whole-number text, or parseLong throws and the rest of the
                    // card is not filled.
                    sb.append(callback.detailFragment.priceFormat.format(Long.parseLong(((Appointment) data.b).getPrice())));
                    sb.append(" تومان");
                    callback.detailFragment.binding.report.textPrice.setText(sb.toString());
                } else {
                    callback.detailFragment.binding.report.layoutPrice.setVisibility(View.GONE);
                }
                if (!((Appointment) data.b).getAddress().equals("null")) {
                    callback.detailFragment.binding.report.textAddress.setText(((Appointment) data.b).getAddress());
                } else {
                    callback.detailFragment.binding.report.layoutAddress.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.textAddress.setVisibility(View.GONE);
                }
                if (!((Appointment) data.b).getPhoto().equals("null")) {
                    b_2.d(callback.detailFragment.o()).p(((Appointment) data.b).getPhoto()).k(callback.detailFragment.C().getDrawable(R.drawable.logo)).D(callback.detailFragment.binding.report.imageDoctor);
                } else {
                    callback.detailFragment.binding.report.imageDoctor.setVisibility(View.GONE);
                }
                // A referral already exists. The refer button is hidden, and refreshing records
                // this so the end-turn form disables its own refer button.
                if (!((Appointment) data.b).getRefer().equals("null")) {
                    // Type "refer" gives "referred by" plus the name. Any other type gives
                    // "referred to" plus the name.
                    SpannableString spannableString = ((Appointment) data.b).getType().equals("refer") ? new SpannableString(StringHelper.newBuilderWith("ارجاع شده توسط ").append(((Appointment) data.b).getRefer()).toString()) : new SpannableString(StringHelper.newBuilderWith("ارجاع شده به ").append(((Appointment) data.b).getRefer()).toString());
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    callback.detailFragment.binding.report.textRefer.setText(spannableString);
                    callback.detailFragment.reportDate = ((Appointment) data.b).getRefer();
                    callback.detailFragment.refreshing = true;
                    callback.detailFragment.binding.report.buttonRefer.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.layoutRefer.setVisibility(View.VISIBLE);
                    callback.detailFragment.binding.report.textRefer.setVisibility(View.VISIBLE);
                } else if (((Appointment) data.b).getStatus().equals("تکمیل شده")) {
                    callback.detailFragment.binding.report.buttonRefer.setVisibility(View.VISIBLE);
                    callback.detailFragment.binding.report.buttonRefer.setOnClickListener(new ReferOwnerClickListener(callback));
                }
                // A description of "0" means none was written. This runs after the refer block and
                // hides layoutRefer even if that block showed it.
                if (!((Appointment) data.b).getDescription().equals("0")) {
                    callback.detailFragment.binding.report.textDescription.setText(((Appointment) data.b).getDescription());
                    callback.detailFragment.binding.report.layoutRefer.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                } else {
                    callback.detailFragment.binding.report.layoutDescription.setVisibility(View.GONE);
                    callback.detailFragment.binding.report.buttonAction.setVisibility(View.VISIBLE);
                }
                Button button;
                // Doctor with an ongoing order: the action button becomes the completion button
                // and the refer button is hidden. Any other status hides the action button.
                if (((Appointment) data.b).getUserType().equals("doctor")) {
                    if (((Appointment) data.b).getStatus().equals("جاری")) {
                        callback.detailFragment.binding.report.buttonAction.setText("تکمیل");
                        button = callback.detailFragment.binding.report.buttonRefer;
                    } else {
                        button = callback.detailFragment.binding.report.buttonAction;
                    }
                    button.setVisibility(View.GONE);
                } else {
                    callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                    if (((Appointment) data.b).getStatus().equals("جاری")) {
                        callback.detailFragment.binding.report.layoutCall.setVisibility(View.VISIBLE);
                        callback.detailFragment.binding.report.buttonAction.setVisibility(View.VISIBLE);
                        // A non-in-person visit with calls disabled keeps the action button
                        // hidden.
                        if (!((Appointment) data.b).getCallEnabel() && !((Appointment) data.b).getVisit().equals("present")) {
                            c_2.z("" + ((Appointment) data.b).getCallEnabel(), callback.detailFragment.o());
                            callback.detailFragment.binding.report.buttonAction.setVisibility(View.GONE);
                        } else {
                            callback.detailFragment.binding.report.buttonAction.setVisibility(View.VISIBLE);
                        }
                        // Label or hide the action button by visit type
                        String visit = ((Appointment) data.b).getVisit();
                        // hashCode only narrows the choice. equals confirms each match, so a
                        // colliding string cannot pick the wrong label.
                        int hash = visit.hashCode();
                        if (hash != -1618365534) {
                            if (hash != -1515372213) {
                                // In-person visits have no call to start, so the action button is
                                // hidden.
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
                if (!((Appointment) data.b).getType().equals("null")) {
                    ((Appointment) data.b).getType();
                }
                // WhatsAppClickListener reads referIdKey as the order status and userIdKey as the
                // phone number.
                if (!((Appointment) data.b).getStatus().equals("null")) {
                    callback.detailFragment.referIdKey = ((Appointment) data.b).getStatus();
                }
                if (!((Appointment) data.b).getWhatsappPhone().equals("null")) {
                    callback.detailFragment.userIdKey = ((Appointment) data.b).getWhatsappPhone();
                }
                // These feed the bundle built in ExpertInfoClickListener.
                if (!((Appointment) data.b).getReferId().equals("null")) {
                    callback.detailFragment.reportTitle = ((Appointment) data.b).getReferId();
                }
                if (!((Appointment) data.b).getFreeType().equals("null")) {
                    callback.detailFragment.reportAddress = ((Appointment) data.b).getFreeType();
                }
            } else {
                callback.detailFragment.binding.layoutError.setVisibility(View.VISIBLE);
            }
        }
    }
}
