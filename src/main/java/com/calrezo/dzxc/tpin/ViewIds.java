package com.calrezo.dzxc.tpin;

/**
 * The view ids the Kotlin screens look up, under the names they use.
 */
public final class ViewIds {
    public static final int topbar = R.id.topbar;
    public static final int topBar = R.id.topbar;
    public static final int tv_network_name = R.id.tv_network_name;
    public static final int iv_connect = R.id.iv_connect;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_video = R.id.iv_video;
    public static final int iv_file = R.id.iv_file;
    public static final int iv_audio = R.id.iv_audio;
    public static final int rv = R.id.rv;
    public static final int ivMakeAlbum = R.id.iv_make_album;
    public static final int llMakeAlbum = R.id.ll_make_album;
    public static final int rvFilter = R.id.rv_filter;
    public static final int rvTurn = R.id.rv_turn;
    public static final int glTexture = R.id.gl_texture;
    public static final int filterToggle = R.id.filter_toggle;
    public static final int closeFilter = R.id.close_filter;
    public static final int closeTurn = R.id.close_turn;
    public static final int musicButton = R.id.qib_music;
    public static final int addButton = R.id.qib_add;
    public static final int adContainer = R.id.ad_container;

    private ViewIds() {
    }
}
