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
 * Dialog showing a fixed list of counselling categories. The presenter passed in goes to the list
 * adapter.
 */
public class ExpertDialogFragment extends DialogFragment {

    public Context context;
    public List<OptionItem> experts;
    public ResultListener presenter;
    public View rootView;

    public RecyclerView expertList;
    public AppCompatButton closeButton;
    public ImageButton refreshButton;
    public OptionAdapter expertAdapter;


    public ExpertDialogFragment(Context context, ResultListener presenter) {
        this.context = context;
        this.presenter = presenter;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            // WRAP_CONTENT in both directions sizes the window to the inflated layout instead of
            // the default dialog width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Dark background only when the system is in night mode
            boolean isLightMode = (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                    != Configuration.UI_MODE_NIGHT_YES;
            if (isLightMode) {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_white1);
            } else {
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_black1);
            }
            // Back press and outside taps leave the dialog open, so the close button is the way
            // out.
            dialog.setCancelable(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_expert,container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        closeButton = rootView.findViewById(R.id.btn_close);
        expertList = rootView.findViewById(R.id.rv_expert);
        refreshButton = rootView.findViewById(R.id.btn_refresh);

        // This must run before setOptions below, which reads experts. Moving it later would hand
        // the adapter a null list.
        loadExperts();
        expertAdapter = new OptionAdapter(getContext(),presenter,false);
        expertList.setAdapter(expertAdapter);
        expertList.setLayoutManager(new LinearLayoutManager(getContext()));
        expertAdapter.setOptions(experts);

        closeButton.setOnClickListener(new DismissSearchDialogListener(this));
        refreshButton.setOnClickListener(new ResetSearchListener(this));
    }
    /**
     * Builds a new list on every call, so repeated calls never add duplicates. Ids run 1 to 7 in
     * the same order the rows are shown. Each item has a short key and a longer title.
     */
    public final void loadExperts() {
        experts = new ArrayList<>();
        OptionItem w1 = new OptionItem();
        OptionItem w2 = new OptionItem();
        OptionItem w3 = new OptionItem();
        OptionItem w4 = new OptionItem();
        OptionItem w5 = new OptionItem();
        OptionItem w6 = new OptionItem();
        OptionItem w7 = new OptionItem();

        w1.setId(1);
        w1.setKey("بالینی");
        w1.setTitle("مشاوره افسردگی، اضطراب، وسواس و ترس ها");
        experts.add(w1);

        w2.setId(2);
        w2.setKey("خانواده");
        w2.setTitle("مشاوره خانواده و ازدواج_زناشویی و جنسی");
        experts.add(w2);

        w3.setId(3);
        w3.setKey("کودک");
        w3.setTitle("مشاوره کودک و نوجوان");
        experts.add(w3);

        w4.setId(4);
        w4.setKey("اعتیاد");
        w4.setTitle("مشاوره اعتیاد");
        experts.add(w4);

        w5.setId(5);
        w5.setKey("فن بیان");
        w5.setTitle("آموزش و توانمندسازی _ ارتباط میان فردی و فن بیان");
        experts.add(w5);

        w6.setId(6);
        w6.setKey("تحصیلی");
        w6.setTitle("مشاوره تحصیلی و یادگیری");
        experts.add(w6);

        w7.setId(7);
        w7.setKey("روان پزشک");
        w7.setTitle("روانپزشکی و دارو درمانی");
        experts.add(w7);

    }


}
