package com.calmelin.moshaverino.Fragments.Expert;

import app.model.page.ItemPage;
import retrofit2.Callback;

/**
 * The first-page filter callback of {@link ExpertListFragment}. It exposes the fragment to
 * ExpertListResponseRunnable, which fills the list from the reply.
 */
public abstract class ExpertListCallback implements Callback<ItemPage> {
    public final ExpertListFragment fragment;
    /** The fragment's loadCount when this load began. */
    public final int load;

    public ExpertListCallback(ExpertListFragment fragment) {
        this.fragment = fragment;
        this.load = fragment.loadCount;
    }
}
