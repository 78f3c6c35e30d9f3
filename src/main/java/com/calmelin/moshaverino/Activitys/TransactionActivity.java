/*
 * Shows the user's wallet balance and a paged list of wallet transactions, and lets the user enter
 * an amount to top up the wallet. onCreate binds the views, builds the adapter, picks the header
 * colour from night mode, and wires the back button, price field and increase button to listener
 * objects. loadData fetches the first page, shows the balance in rials, saves the raw balance to
 * shared preferences and fills the list. loadNextPage appends later pages. Both share loadedPages,
 * totalPages and reachedEnd with the inherited paging base, and both send loadedPages as the page
 * number of the next request.
 */
package com.calmelin.moshaverino.Activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.TransactionAdapter;
import app.api.ApiClient;
import app.api.ApiConfig;
import app.api.SessionStore;
import app.model.ScheduleEntry;
import app.model.page.WalletItemPage;
import app.network.api.ApiService;
import app.ui.listeners.PagedListActivity;
import app.ui.listeners.PaymentClickListener;
import app.ui.listeners.TransactionCloseListener;
import app.util.PriceTextWatcher;

import com.calmelin.moshaverino.R;


import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionActivity extends PagedListActivity {


    /**
     * Assigned in onCreate and null before then. createAdapter hands out this field as it stands,
     * so the adapter must not be requested before onCreate creates it.
     */
    public TransactionAdapter transactionAdapter;
    /**
     * Only ever checked for null in the two load methods. Neither request reads its contents.
     */
    public ApiConfig requestParams;
    public SessionStore authHelper;
    public TextView walletText;
    public LinearLayout transactionLayout;
    public DecimalFormat priceFormat;
    public RelativeLayout headerLayout;
    public TextView emptyText;
    public AppCompatButton increaseButton;

    /// increase account
     public EditText priceInput;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_panel_transation;
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        // Returns the field, not a new adapter, so the base class and this activity work on the
        // same instance.
        return transactionAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindViews();
         transactionAdapter = new TransactionAdapter(this);
         transactionAdapter.loadMoreListener = this;
         emptyText = (TextView) findViewById(R.id.txt_empty);
         increaseButton = (AppCompatButton) findViewById(R.id.btn_increase);

         walletText = (TextView) findViewById(R.id.txt_wallet);
         transactionLayout = (LinearLayout) findViewById(R.id.ly_transaction);
         // The pattern groups thousands, so 1234567 gives
         // "1,234,567" and 5 gives "5".
         priceFormat = new DecimalFormat("#,##0");
        authHelper = new SessionStore(this);
        requestParams = new ApiConfig();
        /////////////////////////////////header
        headerLayout = (RelativeLayout) findViewById(R.id.ly_transaction_id);
        TextView head = (TextView) findViewById(R.id.txt_title);
        head.setText("کیف پول و تراکنش ها");
        // Masks out the night bits of uiMode. Any value other than UI_MODE_NIGHT_YES, including
        // undefined, gives the light header colour.
        int nightModeFlags = getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        boolean isDark;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                isDark=true;
                break;
            case Configuration.UI_MODE_NIGHT_NO:
            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                isDark=false;
                break;

            default:
                isDark=false;
        }

        headerLayout.setBackgroundColor(isDark ? getResources().getColor(R.color.primary_dark) :
                getResources().getColor(R.color.primary_light));
        /////////////header/

        AppCompatTextView title = (AppCompatTextView) findViewById(R.id.txt_title);
        ImageButton backBtn = (ImageButton) findViewById(R.id.btn_back);

        // txt_title is the same view that head refers to above, so this text replaces the title
        // set earlier.
        title.setText("کیف پول");
        backBtn.setOnClickListener(new TransactionCloseListener(this));

        setupRecycler();

        /// pay
        priceInput=(EditText)findViewById(R.id.ED_price);
        // The watcher is given the same EditText it observes.
        priceInput.addTextChangedListener(new PriceTextWatcher(priceInput));
        // Payment handling is delegated to PaymentClickListener, which receives this activity.
        increaseButton.setOnClickListener(new PaymentClickListener(this));



    }


    @Override
    public void loadData() {
        // Each load builds a service from the shared ApiClient instance and asks for the page held
        // in loadedPages.
        ApiService api = ApiClient.getInstance().createService();
        // Throws NullPointerException if a load runs before onCreate assigns requestParams.
        Objects.requireNonNull(requestParams);
        // First page request. A non-successful response shows the error panel, as a failed call
        // does.
        api.getWalletPage("API_KEY_PLACEHOLDER",authHelper.getUserId(),loadedPages).enqueue(new Callback<WalletItemPage>() {
            @Override
            public void onResponse(Call<WalletItemPage> call, Response<WalletItemPage> response) {
                if(response.isSuccessful()) {
                  // The wallet string is parsed as a long and multiplied by 10 for rials, so
                  // "1500" becomes 15000 and shows as "15,000" followed by the unit. A non-numeric
                  // or null wallet value throws from Long.parseLong inside this callback.
                  walletText.setText(priceFormat.format(Long.parseLong(((WalletItemPage)response.body()).getWallet()) * 10) + " ریال");
                    transactionLayout.setVisibility(View.VISIBLE);
                    // The unscaled string, not the rial figure, is what gets saved under "wallet".
                    String money=((WalletItemPage)response.body()).getWallet();
                    final SharedPreferences sharedPref = ((Context) TransactionActivity.this).getSharedPreferences("shared_pref", Context.MODE_PRIVATE);
                    if(sharedPref!=null){
                     if(sharedPref.edit()!=null){
                          SharedPreferences.Editor editor = sharedPref.edit();
                          editor.putString("wallet", money);/// money
                         // apply() writes asynchronously, so the value may not be on disk yet when
                         // this callback returns.
                         editor.apply();
                        };
                    };
                    // A null list and an empty list both end with the empty message shown and the
                    // spinner hidden. In neither case does the RecyclerView become visible.
                    if (response.body().getList() != null) {
                        if (response.body().getList().isEmpty()) {
                            emptyText.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        } else {
                            // loadedPages advances only after a non-empty page, so it always names
                            // the next page to request.
                            loadedPages++;
                            List<ScheduleEntry> entries = response.body().getList();
                            progressView.setVisibility(View.GONE);
                            transactionAdapter.addItems(entries);
                            recyclerView.setVisibility(View.VISIBLE);
                            totalPages=response.body().getPages();

                            // Example: loadedPages goes 3→4 and totalPages is 5, so a footer is
                            // added. After page 5 loads, 6 > 5 sets reachedEnd.
                            if (loadedPages <= totalPages) {
                                transactionAdapter.addFooter();
                            } else reachedEnd=true;
                        }
                    } else {
                        // txt_empty is the same view already held in emptyText.
                        findViewById(R.id.txt_empty).setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);

                    }
                } else {
                    // Passes null because a non-successful reply carries no Throwable.
                    showError(null);
                }
            }

            @Override
            public void onFailure(Call<WalletItemPage> call, Throwable t) {
                t.printStackTrace();
                showError(t);
            }
        });
    }




    @Override
    public void loadNextPage() {


            ApiService api = ApiClient.getInstance().createService();
            Objects.requireNonNull(requestParams);
            // On failure loadedPages is not advanced, so a retry asks for the same page. The
            // footer shows the error text instead.
            api.getWalletPage("API_KEY_PLACEHOLDER", authHelper.getUserId(), loadedPages).enqueue(new Callback<WalletItemPage>() {
              @Override
              public void onFailure(Call<WalletItemPage> call, Throwable t) {
                    t.printStackTrace();
                    transactionAdapter.setFooterState(true, getErrorMessage(t));
                   }
                @Override
                public void onResponse(Call<WalletItemPage> call, Response<WalletItemPage> response) {
                    if (response.isSuccessful()) {
                         // The loading footer is removed before the new items are appended, so the
                         // new page follows the previous entries directly and a fresh footer can
                         // go at the end.
                         transactionAdapter.removeFooter();
                        loadedPages++;
                        // totalPages is refreshed on every page, so a change in the server's page
                        // count moves the end point.
                        totalPages = response.body().getPages();
                        // The body is taken as non-null whenever the reply is successful.
                        List<ScheduleEntry> entries = response.body().getList();
                        transactionAdapter.addItems(entries);
                        // canLoadMore is restored only when isSuccessful() holds. A failed request
                        // leaves it unchanged.
                        canLoadMore=true;
                        if (loadedPages <= totalPages) {
                            transactionAdapter.addFooter();
                        } else {
                            reachedEnd = true;
                        }
                    } else {
                        // The footer's error text is built from null, since a non-2xx reply has no
                        // Throwable.
                        transactionAdapter.setFooterState(true, getErrorMessage(null));
                    }
                }

            });
    }

}
