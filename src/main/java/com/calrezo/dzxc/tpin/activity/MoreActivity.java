/*
 * Shows a "more" list screen whose content depends on the type extra passed to launch. Type 1 is a
 * linear video list; type 2 is a three-column grid of at most 46 DataModel rows loaded through
 * LitePal; type 3 is a two-column grid. In types 1 and 2, an item click records the kind and
 * position and shows an interstitial ad. onViewsReady later posts a runnable that opens the player
 * or the image details for that recorded selection. A banner ad is requested for every type.
 */
package com.calrezo.dzxc.tpin.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.adapter.DataAdapter;
import com.calrezo.dzxc.tpin.adapter.VideoAdapter;
import com.calrezo.dzxc.tpin.common.AdBaseActivity;
import com.calrezo.dzxc.tpin.decoration.GridSpacingDecoration;
import com.calrezo.dzxc.tpin.entity.DataModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import org.litepal.LitePal;

public class MoreActivity extends AdBaseActivity {

    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private DataAdapter currentAdapter;
    private DataAdapter imageAdapter;
    private VideoAdapter videoAdapter;
    /**
     * Records the last clicked list: -1 means nothing was clicked, 1 means the video list and 2
     * means the image grid. selectedPosition holds that item's adapter index.
     */
    int selectedKind = -1;
    int selectedPosition = -1;

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * type selects the layout in init: 1, 2 or 3. Any other value leaves the list without a title,
     * layout manager or adapter and shows only the back button and banner.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();

        topBar.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the top bar's message queue. It acts only if a click recorded a kind;
                // with the initial -1, nothing opens.
                if (selectedKind == 1) {
                    // Passes the clicked video's name and rawId, read from videoAdapter at the
                    // recorded position.
                    SimplePlayer.launch(mActivity,
                            videoAdapter.getItem(selectedPosition).name,
                            videoAdapter.getItem(selectedPosition).rawId);
                } else if (selectedKind == 2) {
                    // Passes the recorded position together with the whole image list, so the
                    // details screen can start at the tapped still.
                    ImageDetailsActivity.Companion.launch(mActivity, selectedPosition, imageAdapter.getData());
                }
            }
        });
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        int type = getIntent().getIntExtra("type", 0);
        videoAdapter = new VideoAdapter();
        currentAdapter = new DataAdapter();
        switch (type) {
            case 1:
                topBar.setTitle("更多资讯");


                list1.setLayoutManager(new LinearLayoutManager(mContext));
                list1.setAdapter(videoAdapter);
                videoAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        selectedKind = 1;
                        selectedPosition = position;
                        showInterstitialAd();
                    }
                });
                break;
            case 2:
                topBar.setTitle("更多剧照");

                // Three columns, with the two spacings converted from 10 dp and 5 dp to pixels for
                // this screen's density.
                list1.setLayoutManager(new GridLayoutManager(mContext, 3));
                list1.addItemDecoration(new GridSpacingDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10),
                        QMUIDisplayHelper.dp2px(mContext, 5)));

                // LitePal's limit caps the query at 46 rows; the order follows the query's
                // default.
                List<DataModel> stills = LitePal.limit(46).find(DataModel.class);
                imageAdapter = new DataAdapter();
                // setNewInstance makes the loaded list the adapter's data, which is what getData
                // later passes to the details screen.
                imageAdapter.setNewInstance(stills);
                list1.setAdapter(imageAdapter);
                imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        selectedKind = 2;
                        selectedPosition = position;
                        showInterstitialAd();
                    }
                });
                break;
            case 3:
                topBar.setTitle("更多资讯");
                // Two columns, with spacings converted from 15 dp and 5 dp to pixels.
                list1.setLayoutManager(new GridLayoutManager(mContext,2));
                list1.addItemDecoration(new GridSpacingDecoration(2, QMUIDisplayHelper.dp2px(mContext, 15),
                        QMUIDisplayHelper.dp2px(mContext, 5)));
                list1.setAdapter(currentAdapter);
                currentAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    }
                });
        }
        // Runs after the switch, so the banner is requested whatever the type is.
        showBannerAd(bannerView);
    }
}
