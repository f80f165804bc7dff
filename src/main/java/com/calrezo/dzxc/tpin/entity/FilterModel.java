/*
 * Keeps three lazily filled, process-wide lists of selectable entries, each pairing an icon
 * resource id with a title. It also maps an album icon id to a newly created d_2 object. Each
 * getter fills its static list on the first call and returns that same list afterwards, so all
 * callers share one instance. Emptying that list makes the next call refill it. Filling the video
 * list calls App.getContext(), so the app context must already be available.
 */
package com.calrezo.dzxc.tpin.entity;

import android.annotation.SuppressLint;

import com.calrezo.dzxc.tpin.App;
import com.calrezo.dzxc.tpin.R;
import com.marvhong.videoeffect.d.a;
import com.marvhong.videoeffect.d.b_2;

import f.f.a.f.c_2;
import f.f.a.f.d_2;
import f.f.a.f.e_2;
import f.f.a.f.f_2;
import f.f.a.f.g_2;

import java.util.ArrayList;

public class FilterModel {
    private static final ArrayList<FilterModel> imageModel = new ArrayList<>();
    private static final ArrayList<FilterModel> videoModel = new ArrayList<>();
    private static final ArrayList<FilterModel> albumModel = new ArrayList<>();
    /**
     * Holds ten entries whose icons are drawable ids, and those ids are the keys initFilter
     * switches on. An icon added here needs a matching case there, or the lookup yields null.
     */
    public static ArrayList<FilterModel> getAlbumModel() {
        if (albumModel.isEmpty()) {
            albumModel.add(new FilterModel(R.drawable.filter_default, "原图"));
            albumModel.add(new FilterModel(R.drawable.filter_gray, "黑白"));
            albumModel.add(new FilterModel(R.drawable.filter_kuwahara, "水彩"));
            albumModel.add(new FilterModel(R.drawable.filter_snow, "雪花"));
            albumModel.add(new FilterModel(R.drawable.filter_cameo, "浮雕"));
            albumModel.add(new FilterModel(R.drawable.filter_1, "怀旧"));
            albumModel.add(new FilterModel(R.drawable.filter_2, "奶蓝"));
            albumModel.add(new FilterModel(R.drawable.filter_3, "加州"));
            albumModel.add(new FilterModel(R.drawable.filter_4, "旺角"));
            albumModel.add(new FilterModel(R.drawable.filter_5, "水雾"));
        }
        return albumModel;
    }
    /**
     * Holds thirteen entries with mipmap icons; none of these ids has a case in initFilter, so
     * passing one there returns null.
     */
    public static ArrayList<FilterModel> getImageModel() {
        if (imageModel.isEmpty()) {
            imageModel.add(new FilterModel(R.mipmap.ic_filter_origina, "原图"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter01, "软化"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter02, "暗黑"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter03, "经典"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter04, "华丽"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter05, "复古"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter06, "黑白"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter07, "电影"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter08, "回忆"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter09, "优格"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter10, "流年"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter11, "发光"));
            imageModel.add(new FilterModel(R.mipmap.ic_filter12, "马赛克"));
        }
        return imageModel;
    }

    public static ArrayList<FilterModel> getVideoModel() {
        if (videoModel.isEmpty()) {
            // Holds fourteen values; array order becomes list order, with NONE first.
            b_2[] types = new b_2[]{b_2.NONE, b_2.INVERT,b_2.SEPIA,b_2.BLACKANDWHITE,b_2.TEMPERATURE,b_2.OVERLAY,
                    b_2.BARRELBLUR,b_2.POSTERIZE,b_2.CONTRAST,b_2.GAMMA,b_2.HUE,b_2.CROSSPROCESS,b_2.GRAYSCALE,b_2.CGACOLORSPACE};
            for (b_2 type : types) {
                // The result of a.b(type) is stored as the icon, and the result of a.a(type) is
                // passed to getString as a string resource id. The title is resolved once, when
                // the list is first filled, so it keeps the text of the locale in effect at that
                // moment.
                FilterModel model = new FilterModel(a.b(type), App.getContext().getString(a.a(type)));
                model.setType(type);
                videoModel.add(model);
            }
        }
        return videoModel;
    }

    private final int icon;
    private final String title;
    /**
     * Set only for video entries; it stays null for album and image entries.
     */
    private b_2 type;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public b_2 getType() {
        return type;
    }

    public void setType(b_2 type) {
        this.type = type;
    }

    @SuppressLint("NonConstantResourceId")
    public static d_2 initFilter(int icon) {
        // filter_default has no case, so the first album entry returns null, as does any unmatched
        // id. The five numbered drawables all map to f_2 and differ only in the f_2.b_2 constant
        // passed in. Each call creates a new object.
        switch (icon) {
            case R.drawable.filter_gray:
                return new c_2();
            case R.drawable.filter_1:
                return new f_2(f_2.b_2.A);
            case R.drawable.filter_2:
                return new f_2(f_2.b_2.B);
            case R.drawable.filter_3:
                return new f_2(f_2.b_2.C);
            case R.drawable.filter_4:
                return new f_2(f_2.b_2.D);
            case R.drawable.filter_5:
                return new f_2(f_2.b_2.E);
            case R.drawable.filter_kuwahara:
                return new e_2();
            case R.drawable.filter_snow:
                return new g_2();
            case R.drawable.filter_cameo:
                return new f.f.a.f.b_2();
        }
        return null;
    }
}
