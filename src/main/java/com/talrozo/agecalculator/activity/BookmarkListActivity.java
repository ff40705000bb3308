/*
 * Shows saved AgeRecord favourites in a vertical list loaded from FavouriteDao, and lets the user
 * open one, delete one, or delete all after a confirm dialog. onCreate runs initFields,
 * setupViews, setupAds and createPanel in that order, because the adapter wraps the list made in
 * initFields and the listeners need the adapter. refreshList refills that shared list in place,
 * tells the adapter, and shows or hides the delete-all menu item. The banner AdView follows the
 * activity's pause, resume and destroy calls.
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

import app.adapter.FavouriteAdapter;
import app.db.FavouriteDao;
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

public class BookmarkListActivity extends BaseActivity {

    private AdView adView;
    private Activity activity;
    private Context context;
    private MenuItem deleteAllItem;
    /**
     * Stays null until setupViews runs, which is why onResume checks it before refreshing.
     */
    private FavouriteAdapter adapter = null;
    /**
     * Created lazily by the first refreshList call; the delete confirm handlers use it after that.
     */
    private FavouriteDao favouriteDao;
    /**
     * The same instance is handed to the adapter and is only cleared and refilled, never
     * reassigned, so the adapter keeps showing it.
     */
    private List<AgeRecord> favourites;
    private RecyclerView recyclerView;

    private void setupAds() {
        trackScreen(BookmarkListActivity.class);
        // A PanelController is built only when the base class supplies a panel.
        if (getPanel() != null) {
            new PanelController(activity, getPanel());
        }
        showLoading();

        AdManager adManager = AdManager.getInstance(context);
        adManager.setupBanner(findViewById(R.id.adView));
        adView = adManager.getAdView();
        adManager.loadInterstitial(context);
    }

    private void initFields() {
        activity = this;
        context = activity.getApplicationContext();

        favourites = new ArrayList<>();
    }

    private void setupViews() {
        setContentView(R.layout.activity_bookmark_list);
        bindStatusViews();

        recyclerView = findViewById(R.id.rvFavourite);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The cast holds because initFields assigns an ArrayList.
        adapter = new FavouriteAdapter(this, (ArrayList<AgeRecord>) favourites);
        recyclerView.setAdapter(adapter);

        setupToolbar();
        setToolbarTitle(getString(R.string.bookmark));
        enableUpNavigation();
    }

    @Override
    public void onBackPressed() {
        // Back opens the panel instead of finishing the activity.
        openPanel();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
        setupViews();
        setupAds();
        createPanel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_delete_all, menu);

        // Kept so that refreshList can toggle its visibility. The refreshList call below runs once
        // the item exists.
        deleteAllItem = menu.findItem(R.id.menus_delete_all);

        refreshList();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (adView != null) adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.menus_delete_all:
                DialogUtils.showDialog(activity, null, getString(R.string.delete_all_fav_item), getString(R.string.agree), getString(R.string.no), true, new DialogUtils.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        favouriteDao.clear();
                        refreshList();
                    }
                });
                break;
        }
        // Home returns early, while delete-all falls through to the superclass after showing its
        // dialog.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            refreshList();
        }

        if (adView != null) adView.resume();
    }


    public void createPanel() {
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                openPanel();
            }
        });

        adapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position, final View v) {
                // The record is captured before the dialog opens, so a confirmed delete uses the
                // tapped item's id.
                final AgeRecord record = favourites.get(position);
                switch (v.getId()) {
                    case R.id.lyt_favourite:
                        ActivityNavigator.getInstance().navigateWithAd(activity, DateAnalysedActivity.class, record, false, true);
                        break;

                    case R.id.btn_delete:
                        DialogUtils.showDialog(activity, null, getString(R.string.delete_fav_item), getString(R.string.agree), getString(R.string.no), true, new DialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                favouriteDao.deleteById(record.getId());
                                refreshList();
                            }
                        });
                        break;
                }
            }
        });
    }

    public void refreshList() {
        if(favouriteDao == null){
            favouriteDao = new FavouriteDao(context);
        }

        favourites.clear();
        favourites.addAll(favouriteDao.getAll());
        hideStatusViews();
        adapter.notifyDataSetChanged();

        // An empty list shows the no-data view and hides delete-all. Before the menu is inflated,
        // deleteAllItem is null and only the list is updated.
        if (favourites.size() == 0) {
            showNoData();
            if (deleteAllItem == null) {
                return;
            }else{
                deleteAllItem.setVisible(false);
            }
        } else {
            if (deleteAllItem == null) {
                return;
            }else{
                deleteAllItem.setVisible(true);
            }
        }
    }
}
