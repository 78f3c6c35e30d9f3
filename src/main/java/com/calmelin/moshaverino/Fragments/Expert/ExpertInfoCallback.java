package com.calmelin.moshaverino.Fragments.Expert;

import app.model.DoctorDetail;
import retrofit2.Callback;

/**
 * The get_doctor_page callback of {@link ExpertInfoFragment}. It exposes the fragment to
 * ExpertInfoResponseRunnable, which applies the reply to the screen.
 */
public abstract class ExpertInfoCallback implements Callback<DoctorDetail> {
    public final ExpertInfoFragment fragment;

    public ExpertInfoCallback(ExpertInfoFragment fragment) {
        this.fragment = fragment;
    }
}
