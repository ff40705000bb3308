/*
 * Lists saved AgeRecord history in a RecyclerView and lets the user delete one entry or all
 * entries after confirming, or open a row in DateAnalysedActivity. The records list is shared with
 * the adapter: refreshList clears and refills that same list from HistoryDao and then notifies the
 * adapter. refreshList runs when the menu is created, on each resume and after each delete, and it
 * creates the DAO on first use. initFields must run before initViews so the adapter receives a
 * non-null list, and setupListeners must run after initViews because it attaches to the adapter.
 */
package com.talrozo.agecalculator.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.HistoryAdapter;
import app.db.HistoryDao;
import app.listener.OnItemClickListener;
import app.model.AgeRecord;
import app.util.ActivityNavigator;
import app.util.AdManager;
import app.util.DialogUtils;

import com.google.android.gms.ads.AdView;
import com.talrozo.agecalculator.R;
import com.talrozo.agecalculator.app.ui.panel.PanelController;

import java.util.ArrayList;
import java.util.List;

public class HistoryListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    /**
     * Null until initViews runs, which is why onResume checks it before refreshing.
     */
    private HistoryAdapter adapter = null;
    private List<AgeRecord> records;
    private HistoryDao historyDao;
    private AdView adView;
    private Activity activity;
    private Context context;

    /**
     * Null until onCreateOptionsMenu runs; refreshList returns early while it is null.
     */
    private MenuItem deleteAllItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
        initViews();
        setupAds();
        setupListeners();
    }


    private void setupAds() {
        trackScreen(HistoryListActivity.class);

        if (getPanel() != null) new PanelController(activity, getPanel());

        // The loading state stays until refreshList calls hideStatusViews.
        showLoading();

        AdManager adManager = AdManager.getInstance(context);
        adManager.setupBanner(findViewById(R.id.adView));
        adView = adManager.getAdView();
        // This screen only loads the interstitial ad, while the detail screen shows one.
        adManager.loadInterstitial(context);
    }


    private void initFields() {
        activity = this;
        context = activity.getApplicationContext();
        records = new ArrayList<>();
    }


    private void initViews() {
        setContentView(R.layout.activity_history_list);
        bindStatusViews();

        recyclerView = findViewById(R.id.rvHistory);
        recyclerView.setLayoutManager
                (new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The raw cast hands the adapter the same list instance, so later changes to records reach
        // it without rebinding.
        adapter = new HistoryAdapter(this, (ArrayList) records);
        recyclerView.setAdapter(adapter);

        setupToolbar();
        setToolbarTitle(getString(R.string.history));
        enableUpNavigation();
    }


    @Override
    public void onBackPressed() {
        openPanel();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_all, menu);
        deleteAllItem = menu.findItem(R.id.menus_delete_all);
        // Refreshing here sets the delete-all item's visibility as soon as the item exists.
        refreshList();
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;

        } else if (id == R.id.menus_delete_all) {
            DialogUtils.showDialog(activity, null,
                    getString(R.string.delete_all_fav_item),
                    getString(R.string.agree),
                    getString(R.string.no), true, new DialogUtils.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The table is cleared only after confirmation, and the reload then
                            // shows the empty state.
                            historyDao.clear();
                            refreshList();
                        }
                    });
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads entries each time the screen returns, for example after coming back from the
        // detail screen.
        if (adapter != null) refreshList();
        if (adView != null) adView.resume();
    }


    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }


    public void setupListeners() {

        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPanel();
            }
        });

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The record is taken before the dialog opens, so onConfirm deletes that row's id
                // even if the list is refreshed in between.
                final AgeRecord record = records.get(position);
                switch (view.getId()) {

                    case R.id.btn_delete:
                        DialogUtils.showDialog(activity, null,
                                getString(R.string.delete_fav_item),
                                getString(R.string.agree),
                                getString(R.string.no),
                                true, new DialogUtils.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        historyDao.deleteById(record.getId());
                                        refreshList();
                                    }
                                });
                        break;

                    case R.id.lyt_history:
                        ActivityNavigator.getInstance()
                                .navigateWithAd(activity,
                                        DateAnalysedActivity.class,
                                        record, false, true);
                        break;
                }
            }
        });
    }


    public void refreshList() {
        // The DAO is created by whichever refresh runs first, from onResume or
        // onCreateOptionsMenu.
        if (historyDao == null) historyDao = new HistoryDao(context);
        records.clear();
        records.addAll(historyDao.getAll());

        // Status views are hidden before deciding, so the no-data view appears only when the
        // reload is empty.
        hideStatusViews();
        adapter.notifyDataSetChanged();

        // The delete-all item is hidden once the menu exists.
        if (records.size() == 0) {
            showNoData();
            // Returning early while the menu does not exist is harmless, because
            // onCreateOptionsMenu calls refreshList again.
            if (deleteAllItem == null) return;
            deleteAllItem.setVisible(false);

        } else {
            if (deleteAllItem == null) return;
            deleteAllItem.setVisible(true);
        }
    }
}
