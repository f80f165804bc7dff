/*
 * Sets up a horizontal row of cards from CardModel.getData5() and a two-column grid of every
 * DzxcModel row in the LitePal database, reloaded on each onResume. Taps store a kind in clickType
 * and a number in clickIndex, then call requestAction. handleAction posts a switch on rv that does
 * one of three things: it asks for the storage permission and opens MakeAlbumActivity with a type
 * extra, or it plays a grid item's path in SimplePlayer, or it opens MakeAlbumActivity with no
 * extra for the iv_cjyj image.
 */
package com.calrezo.dzxc.tpin.fragment;

import android.Manifest;
import android.content.Intent;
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
import com.calrezo.dzxc.tpin.activity.MakeAlbumActivity;
import com.calrezo.dzxc.tpin.activity.SimplePlayer;
import com.calrezo.dzxc.tpin.adapter.CardAdapter;
import com.calrezo.dzxc.tpin.adapter.DzxcAdapter;
import com.calrezo.dzxc.tpin.base.BaseFragment;
import com.calrezo.dzxc.tpin.entity.CardModel;
import com.calrezo.dzxc.tpin.entity.DzxcModel;
import com.calrezo.dzxc.tpin.util.PermissionUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class Tab3kFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.ivrm)
    ImageView ivrm;
    @BindView(R.id.ivmore1)
    ImageView ivmore1;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_cjyj)
    ImageView ivCjyj;

    @BindView(R.id.ivjz)
    ImageView ivjz;
    @BindView(R.id.ivmore2)
    ImageView ivmore2;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    CardAdapter cardAdapter=new CardAdapter();
    DzxcAdapter dzxcAdapter=new DzxcAdapter();

    /**
     * 1 means a card tap, 2 a grid tap and 3 the iv_cjyj image; the initial -1 matches no case in
     * handleAction.
     */
    int clickType=-1;
    /**
     * Holds the position plus one for cards, and the plain adapter position for grid items.
     */
    int clickIndex=-1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3k;
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        rv.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        rv.setAdapter(cardAdapter);

        cardAdapter.setNewInstance(CardModel.getData5());

        cardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickType=1;
                // Shifted by one, so the first card (position 0) sends type 1, the second sends
                // type 2, and so on; handleAction forwards it as the "type" extra.
                clickIndex =position+1;
                requestAction();
            }
        });

        rv1.setLayoutManager(new GridLayoutManager(activity,2));
        rv1.setAdapter(dzxcAdapter);
        dzxcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                clickType=2;
                clickIndex =position;
                requestAction();
            }
        });

    }

    @OnClick({R.id.ivmore1, R.id.iv_cjyj, R.id.ivmore2})
    public void onClick(View view) {
        switch (view.getId()) {

            // A tap on iv_cjyj records kind 3, which opens MakeAlbumActivity without any type
            // extra.
            case R.id.iv_cjyj:
                clickType=3;
                requestAction();
                break;
        }
    }

    @Override
    protected void handleAction() {

        rv.post(new Runnable() {
            @Override
            public void run() {
                switch (clickType){
                    case 1:
                        // The callback overrides only onGranted, so the album screen opens only
                        // after the permission is granted.
                        PermissionUtils.requestPermission(activity,new PermissionUtils.Callback(){
                            @Override
                            public void onGranted() {
                                Intent intent=new Intent(activity, MakeAlbumActivity.class);
                                // Carries the one-based card number computed in the card listener.
                                intent.putExtra("type",clickIndex);
                                startActivity(intent);
                            }
                        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                       break;
                    case 2:
                        // Grid items play from their stored path with an empty title; clickIndex
                        // must be a position in the list loaded by the last onResume.
                        SimplePlayer.launch(activity, "",dzxcAdapter.getItem(clickIndex).path);
                        break;
                    case 3:
                        startActivity(new Intent(activity, MakeAlbumActivity.class));
                        break;

                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads every row with no limit each time the fragment resumes, so rows saved while
        // another screen was in front appear; an empty table clears the grid.
        List<DzxcModel> dzxcModels= LitePal.findAll(DzxcModel.class);
        dzxcAdapter.setNewInstance(dzxcModels);
    }
}
