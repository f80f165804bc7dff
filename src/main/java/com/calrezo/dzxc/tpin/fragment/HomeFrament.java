/*
 * Builds the home screen from a vertical list showing the first two entries of
 * VideoModel.getVideos() and a three-column grid of up to 30 DataModel rows read through LitePal.
 * Taps do not navigate directly: each listener stores a kind in clickType (1 video, 2 grid item, 3
 * ivmore1, 4 ivmore2) and, for list taps, the position in clickIndex, then calls requestAction.
 * handleAction later reads those fields on the main thread and opens the player, the image viewer
 * or MoreActivity.
 */
package com.calrezo.dzxc.tpin.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.calrezo.dzxc.tpin.R;
import com.calrezo.dzxc.tpin.activity.ImageDetailsActivity;
import com.calrezo.dzxc.tpin.activity.MoreActivity;
import com.calrezo.dzxc.tpin.activity.SimplePlayer;
import com.calrezo.dzxc.tpin.adapter.DataAdapter;
import com.calrezo.dzxc.tpin.adapter.VideoAdapter;
import com.calrezo.dzxc.tpin.base.BaseFragment;
import com.calrezo.dzxc.tpin.entity.DataModel;
import com.calrezo.dzxc.tpin.entity.VideoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class HomeFrament extends BaseFragment {
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.ivrm)
    ImageView ivrm;
    @BindView(R.id.ivmore1)
    ImageView ivmore1;
    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.ivjz)
    ImageView ivjz;
    @BindView(R.id.ivmore2)
    ImageView ivmore2;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    VideoAdapter videoAdapter=new VideoAdapter();
    DataAdapter dataAdapter=new DataAdapter();
    /**
     * Shared by the listeners and handleAction; the initial -1 matches no case in the switch, so
     * nothing opens until a tap sets it.
     */
    int clickType=-1;
    /**
     * Adapter position of the tapped row, read only for kinds 1 and 2; the ivmore clicks leave it
     * unchanged.
     */
    int clickIndex=-1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(videoAdapter);
        // subList(0,2) requires getVideos() to return at least two items, otherwise it throws
        // IndexOutOfBoundsException.
        videoAdapter.setNewInstance(VideoModel.getVideos().subList(0,2));
        videoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickType=1;
                clickIndex =position;
                requestAction();
            }
        });

        rv1.setLayoutManager(new GridLayoutManager(activity,3));
        rv1.setAdapter(dataAdapter);
        // At most 30 rows are read, with no ordering given; an empty table leaves the grid empty.
        List<DataModel> dataModels= LitePal.limit(30).find(DataModel.class);
        dataAdapter.setNewInstance(dataModels);
        dataAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickType=2;
                clickIndex =position;
                requestAction();
            }
        });
    }

    @OnClick({R.id.ivmore1,  R.id.ivmore2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivmore1:
                clickType=3;
                break;
            case R.id.ivmore2:
                clickType=4;
                break;
            // Ids other than the two bound ones return early, so requestAction is only called
            // after clickType has been set.
            default:
                return;
        }
        requestAction();
    }

    @Override
    protected void handleAction() {
        // Posting to rv runs the switch later on the main thread, and it reads clickType and
        // clickIndex as they are at that moment, not when handleAction was entered.
        rv.post(new Runnable() {
            @Override
            public void run() {
                switch (clickType){
                    case 1:
                        // clickIndex is a position in the two-item list, so getItem(0) is the
                        // first video; its name and rawId go to the player.
                        SimplePlayer.launch(activity, videoAdapter.getItem(clickIndex).name,videoAdapter.getItem(clickIndex).rawId);
                        break;
                    case 2:
                        // Hands over the whole grid list together with the tapped position rather
                        // than a single item.
                        ImageDetailsActivity.Companion.launch(activity, clickIndex,dataAdapter.getData());
                        break;
                    case 3:
                        // The number tells MoreActivity which button was used: ivmore1 sends 1 and
                        // ivmore2 sends 2.
                        MoreActivity.launch(activity,1);
                        break;
                    case 4:
                        MoreActivity.launch(activity,2);
                        break;

                }
            }
        });
    }
}
