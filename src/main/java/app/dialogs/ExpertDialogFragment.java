/*
 * Shows a non-cancelable dialog listing seven hard-coded counselling categories, each an
 * OptionItem with an id, key and title. onViewCreated finds the views and builds the list through
 * loadExperts. It then hands the list to an OptionAdapter along with the ResultListener given to
 * the constructor. It also wires the close and refresh buttons to listener classes that receive
 * this fragment. onStart runs later, sizes the window to its content and picks the background from
 * the night-mode bit of the stored context.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.OptionAdapter;
import app.model.OptionItem;
import app.network.api.ResultListener;
import androidx.fragment.app.DialogFragment;
import com.calmelin.moshaverino.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog showing a fixed list of counselling categories. The listener passed in goes to the list
 * adapter.
 */
public class ExpertDialogFragment extends DialogFragment {

    /**
     * Supplied by the constructor; onStart reads its configuration, so it must be non-null by
     * then.
     */
    public Context context;
    /**
     * Each loadExperts call replaces this with a new list; it is null until the first call.
     */
    public List<OptionItem> experts;
    public ResultListener listener;
    public View rootView;

    public RecyclerView expertList;
    public AppCompatButton closeButton;
    public ImageButton refreshButton;
    /**
     * Created in onViewCreated; its options are whatever experts held at that moment.
     */
    public OptionAdapter expertAdapter;


    /**
     * Only stores the arguments; the views and the list are set up later, in onViewCreated.
     */
    public ExpertDialogFragment(Context context, ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // This runs on each onStart, after the dialog window exists, so the sizing is applied
            // every time the dialog becomes visible.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dark background only when the system is in night mode
            boolean isLightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    != Configuration.UI_MODE_NIGHT_YES;
            if (isLightMode) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white1);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black1);
            }
            // Back presses and outside taps do not close the dialog, so closing depends on the
            // close button's listener.
            dialog.setCancelable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a non-null container, this two-argument inflate attaches the layout and returns the
        // container; with null, it returns the inflated layout itself.
        rootView = inflater.inflate(R.layout.dialog_expert,container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Views are looked up on rootView, the same view that onCreateView returned.
        closeButton = rootView.findViewById(R.id.btn_close);
        expertList = rootView.findViewById(R.id.rv_expert);
        refreshButton = rootView.findViewById(R.id.btn_refresh);

        // This must run before setOptions below, which reads experts. Moving it later would hand
        // the adapter a null list.
        loadExperts();
        expertAdapter = new OptionAdapter(getContext(),listener,false);
        expertList.setAdapter(expertAdapter);
        expertList.setLayoutManager(new LinearLayoutManager(getContext()));
        expertAdapter.setOptions(experts);

        closeButton.setOnClickListener(new DismissExpertDialogListener(this));
        refreshButton.setOnClickListener(new ReloadExpertsListener(this));
    }
    /**
     * Each call assigns a fresh ArrayList, so any earlier reference to the list, such as one
     * already passed to the adapter, keeps the old contents. Items are added with ids 1 to 7, in
     * insertion order.
     */
    public final void loadExperts() {
        experts = new ArrayList<>();
        OptionItem clinical = new OptionItem();
        OptionItem family = new OptionItem();
        OptionItem child = new OptionItem();
        OptionItem addiction = new OptionItem();
        OptionItem speech = new OptionItem();
        OptionItem academic = new OptionItem();
        OptionItem psychiatry = new OptionItem();

        clinical.setId(1);
        clinical.setKey("بالینی");
        clinical.setTitle("مشاوره افسردگی، اضطراب، وسواس و ترس ها");
        experts.add(clinical);

        family.setId(2);
        family.setKey("خانواده");
        family.setTitle("مشاوره خانواده و ازدواج_زناشویی و جنسی");
        experts.add(family);

        child.setId(3);
        child.setKey("کودک");
        child.setTitle("مشاوره کودک و نوجوان");
        experts.add(child);

        addiction.setId(4);
        addiction.setKey("اعتیاد");
        addiction.setTitle("مشاوره اعتیاد");
        experts.add(addiction);

        speech.setId(5);
        speech.setKey("فن بیان");
        speech.setTitle("آموزش و توانمندسازی _ ارتباط میان فردی و فن بیان");
        experts.add(speech);

        academic.setId(6);
        academic.setKey("تحصیلی");
        academic.setTitle("مشاوره تحصیلی و یادگیری");
        experts.add(academic);

        psychiatry.setId(7);
        psychiatry.setKey("روان پزشک");
        psychiatry.setTitle("روانپزشکی و دارو درمانی");
        experts.add(psychiatry);

    }


}
