/*
 * Handles a tap on a report row according to the appointment's type. A workshop opens a map
 * location or its URL, and a product opens its URL or shows a message. A turn opens the detail
 * screen with its ID, and a refer opens the referred expert's info screen. The checks are separate
 * ifs, but one type string can match only one of them.
 */
package app.adapters;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmelin.moshaverino.R;

import app.model.Appointment;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import app.utils.ToastUtil;

public final class ReportClickListener implements View.OnClickListener {
    public final ReportAdapter.ReportViewHolder holder;
    public final Appointment report;

    public ReportClickListener(ReportAdapter.ReportViewHolder reportViewHolder, Appointment appointment) {
        this.holder = reportViewHolder;
        this.report = appointment;
    }

    @Override
    public final void onClick(View view) {
        ReportAdapter.ReportViewHolder reportViewHolder = this.holder;
        Appointment appointment = this.report;
        // equals is called on getType(), so a null type throws NullPointerException before any
        // branch runs.
        if (appointment.getType().equals("workshop")) {
            // Absent coordinates arrive as the text "null", not a Java null. With coordinates
            // present, a VIEW intent opens a maps query of the form latitude,longitude.
            if (!appointment.getLatitude().equals("null")) {
                reportViewHolder.adapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder("http://maps.google.com/maps?q=loc:").append(appointment.getLatitude()).append(",").append(appointment.getLongitude()).toString())));
            } else {
                ReportAdapter.openLink(reportViewHolder.adapter, appointment.getUrl());
            }
        }
        if (appointment.getType().equals("product")) {
            // Here too an absent URL is the text "null". In that case a fixed message is shown
            // instead of a link.
            if (!appointment.getUrl().equals("null")) {
                ReportAdapter.openLink(reportViewHolder.adapter, appointment.getUrl());
            } else {
                ToastUtil.showToast("سفارش شما ثبت شده و در اسرع وقت خدمت شما ارسال خواهد شد", reportViewHolder.adapter.context);
            }
        }
        if (appointment.getType().equals("turn")) {
            Bundle bundle = new Bundle();
            bundle.putString("id", appointment.getId());
            Navigation.findNavController(reportViewHolder.binding.rootView).navigate(R.id.action_mainReportFragment2_to_detailFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
        }
        if (appointment.getType().equals("refer")) {
            Bundle bundle = new Bundle();
            // These keys match the ones other expert-info navigations send, so the info screen
            // reads the referred doctor the same way.
            bundle.putString("doctor_id", appointment.getReferId());
            bundle.putString("name", appointment.getRefer());
            bundle.putString("type", appointment.getFreeType());
            Navigation.findNavController(reportViewHolder.binding.rootView).navigate(R.id.action_mainReportFragment2_to_expertInfoFragment, bundle, new NavOptions.Builder().setEnterAnim(R.anim.anim_enter).setExitAnim(R.anim.anim_exit).setPopEnterAnim(R.anim.anim_enter).setPopExitAnim(R.anim.anim_exit).build());
        }
    }
}
