/*
 * Builds a photo movie from chosen images, previews it on a GLTextureView and records it to an mp4
 * file. Photos come from two paths: the media picker, or card images already saved in imageDir for
 * a "type" extra of 1 to 4. Both paths append to photos and then call prepareAlbum, which builds
 * mediaSource and passes it to the player. Changing the transition calls restartAlbum, which
 * rebuilds from the current source. startVideoExport records with its own renderer and source, and
 * on success saves a DzxcModel with the video path and image paths before finishing.
 */
package com.calrezo.dzxc.tpin.activity

import android.Manifest
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.OnClickListener
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.calrezo.dzxc.tpin.App
import com.calrezo.dzxc.tpin.R
import com.calrezo.dzxc.tpin.base.BaseActivity
import com.calrezo.dzxc.tpin.adapter.FilterAdapter
import com.calrezo.dzxc.tpin.adapter.TurnAdapter
import com.calrezo.dzxc.tpin.entity.CardModel
import com.calrezo.dzxc.tpin.entity.DzxcModel
import com.calrezo.dzxc.tpin.entity.FilterModel
import com.calrezo.dzxc.tpin.entity.PickerMediaParameter
import com.calrezo.dzxc.tpin.entity.PickerMediaResult
import com.calrezo.dzxc.tpin.util.FileOperations
import com.calrezo.dzxc.tpin.util.MediaUtils
import com.calrezo.dzxc.tpin.util.PermissionUtils
import com.calrezo.dzxc.tpin.view.PickerMediaContract
import com.hw.photomovie.render.GLTextureView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import f.f.a.b_2
import f.f.a.c_2
import f.f.a.k.a.a_2
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper

import java.io.File

/**
 * 制作相册
 */
class MakeAlbumActivity : BaseActivity(), a_2 {

    /**
     * Holds 0 unless the launching intent carries a "type" extra, so only intents with that extra
     * reach a card-loading branch in init.
     */
    var type = 0
        private set
    /**
     * Stays null until an audio file is picked; prepareAlbum, restartAlbum and export pass it on
     * only when it is non-empty.
     */
    private var musicPath: String? = null
    /**
     * Set by prepareAlbum once photos is non-empty; restartAlbum and startVideoExport dereference
     * it with !!, so they rely on prepareAlbum having run first.
     */
    private var mediaSource: f.f.a.a<Any>? = null

    private var player: c_2? = null
    /**
     * Set just before the picture picker opens and cleared at the end of every onResume, so it
     * suppresses the player.p() call for exactly one resume.
     */
    private var skipResume  = false
    private var renderer: com.hw.photomovie.render.b_2? = null
    /**
     * Shared by the picker callback, loadCardImages and export; it only grows until onDestroy
     * clears it, so picking again adds to the existing images.
     */
    private val photos = ArrayList<f.f.a.e.b_2>()
    private var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    /**
     * Passed to b_2.c each time a source is built, so a new value takes effect only on the next
     * prepareAlbum, restartAlbum or export.
     */
    private var transitionType: b_2.b_3 = b_2.b_3.HORIZONTAL_TRANS

    //布局中的控件
    private val topBar: QMUITopBarLayout
        get() = findViewById(R.id.topbar)
    /**
     * Each of these getters runs findViewById again on every access; nothing is cached.
     */
    private val ivMakeAlbum: ImageView
        get() = findViewById(R.id.iv_make_album)
    private val llMakeAlbum: LinearLayout
        get() = findViewById(R.id.ll_make_album)
    private val rvFilter: RecyclerView
        get() = findViewById(R.id.rv_filter)
    private val rvTurn: RecyclerView
        get() = findViewById(R.id.rv_turn)
    private val glTexture: GLTextureView
        get() = findViewById(R.id.gl_texture)
    private val filterToggle: View
        get() = findViewById(R.id.filter_toggle)
    private val closeFilter: QMUIAlphaImageButton
        get() = findViewById(R.id.close_filter)
    private val closeTurn: QMUIAlphaImageButton
        get() = findViewById(R.id.close_turn)
    private val musicButton: QMUIAlphaImageButton
        get() = findViewById(R.id.qib_music)
    private val addButton: QMUIAlphaImageButton
        get() = findViewById(R.id.qib_add)
    private val adContainer: FrameLayout
        get() = findViewById(R.id.ad_container)



    /**
     * The order matters: the picker launcher is registered and the player created before any card
     * images load. That way prepareAlbum, which uses player!!, finds a player when the delayed
     * load runs.
     */
    override fun init() {
        //标题设置
        topBar.setTitle("电子相册制作").setTextColor(Color.WHITE)
        topBar.addLeftBackImageButton().setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        //导出按钮，右上角的对号
        topBar.addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image)
            .apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        // Export starts only when at least one photo is loaded; otherwise a
                        // message is shown on the top bar.
                        if (photos.isNotEmpty()) {
                            PermissionUtils.requestPermission(
                                this@MakeAlbumActivity,
                                object : PermissionUtils.Callback {
                                    override fun onGranted() {
                                        saveAfterPermission()
                                    }
                                },
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            )
                        } else {
                            showMessage(topBar, "未选择图片")
                        }
                    }
                })
            }


        // Results are routed by the requestCode set when launching, which is the id of the button
        // that opened the picker.
        pickerLauncher = registerForActivityResult(PickerMediaContract(),
            object : ActivityResultCallback<PickerMediaResult> {
                override fun onActivityResult(result: PickerMediaResult?) {
                    // The callback treats the result as non-null and ignores it unless isPicker is
                    // set.
                    result!!.let { safeResult ->
                        if (safeResult.isPicker) {
                            when (safeResult.requestCode) {
                                R.id.qib_music ->{
                                    // Only the first returned entry is used as the music path.
                                    musicPath = safeResult.resultData[0].path
                                    player?.z(musicPath)
                                    if (photos.isNotEmpty()) {
                                        player?.p()
                                    }
                                }
                                R.id.qib_add -> {
                                    // When photos are already loaded, player.D() is called before
                                    // the new images are appended; prepareAlbum then rebuilds the
                                    // source from the whole list.
                                    if (photos.isNotEmpty()) {
                                        player?.D()
                                    }
                                    ivMakeAlbum.visibility = View.GONE

                                    for (mediaModel in safeResult.resultData) {
                                        photos.add(
                                            f.f.a.e.e_2(
                                                this@MakeAlbumActivity,
                                                mediaModel.path,
                                                2
                                            )
                                        )
                                    }
                                    prepareAlbum()
                                }
                            }
                        }
                    }
                }
            })

        initPlayer()
        setupRecyclers()
        setupClickListeners()

        // getIntExtra's default of 1 is never used here, because the read only happens when the
        // extra exists.
        if(intent.hasExtra("type")) {
            type = intent.getIntExtra("type", 1)
            topBar.setTitle("电子相册").setTextColor(Color.WHITE)
            if (photos.isNotEmpty()) {
                player?.D()
            }
        }

        FileOperations.prepareDir(mActivity, "a1")
        // Counts existing card images across the whole loop for the selected type. With fewer than
        // a branch waits for, the album is built from those found after the loop. A missing extra
        // leaves type at 0, which matches no branch, so nothing loads.
        var j = 0
        when (type) {
            1 -> {
                showLoading("")
                // The file name is the item's name plus its 1-based position. For example, an item
                // named card at index 2 maps to imageDir/card3.jpg.
                for (i in 1..CardModel.getData().size) {
                    Log.i("8899", "init: ----11112")
                    if (File(
                            App.getContext().imageDir
                                    + "/"
                                    + CardModel.getData()[i - 1].name + i + ".jpg"
                        ).exists()
                    ) {
                        MediaUtils.scanFile(mActivity, App.getContext().imageDir +
                                "/" + CardModel.getData()[i - 1].name + i + ".jpg")
                        ivMakeAlbum.visibility = View.GONE
                        j++
                        if (j == 8) {
                            loadCardImages(CardModel.getData())
                        }
                        Log.i("8899", "init: ----+>>>10111112")
                    }
                }
                // Example: with 5 files found, j ends at 5 and the load is scheduled once here.
                // With none found, the loading indicator is hidden and the placeholder image stays
                // visible.
                if (j == 0) hideLoading() else if (j < 8) loadCardImages(CardModel.getData())
            }
            2 -> {
                showLoading("")
                for (i in 1..CardModel.getData2().size) {
                    if (File(
                            App.getContext().imageDir
                                + "/"
                                + CardModel.getData2()[i - 1].name + i + ".jpg"
                        )
                            .exists()
                    ) {
                        //找到的话，添加到相册推荐
                        MediaUtils.scanFile(mActivity, App.getContext().imageDir +
                                "/" + CardModel.getData2()[i - 1].name + i + ".jpg")
                        ivMakeAlbum.visibility = View.GONE
                        j++
                        if (j == 9) {
                            loadCardImages(CardModel.getData2())
                        }
                    }
                }
                if (j == 0) hideLoading() else if (j < 9) loadCardImages(CardModel.getData2())
            }
            3 -> {
                showLoading("")
                for (i in 1..CardModel.getData3().size) {
                    if (File(
                            App.getContext().imageDir
                                + "/"
                                + CardModel.getData3()[i - 1].name + i + ".jpg"
                        )
                            .exists()
                    ) {
                        //找到的话，添加到相册推荐
                        MediaUtils.scanFile(mActivity, App.getContext().imageDir +
                                "/" + CardModel.getData3()[i - 1].name + i + ".jpg")
                        ivMakeAlbum.visibility = View.GONE
                        j++
                        if (j == 9) {
                            loadCardImages(CardModel.getData3())
                        }
                    }
                }
                if (j == 0) hideLoading() else if (j < 9) loadCardImages(CardModel.getData3())
            }
            4 -> {
                showLoading("")
                for (i in 1..CardModel.getData4().size) {
                    if (File(
                            App.getContext().imageDir
                                    + "/"
                                    + CardModel.getData4()[i - 1].name + i + ".jpg"
                        )
                            .exists()
                    ) {
                        //找到的话，添加到相册推荐
                        MediaUtils.scanFile(mActivity, App.getContext().imageDir +
                                "/" + CardModel.getData4()[i - 1].name + i + ".jpg")
                        ivMakeAlbum.visibility = View.GONE
                        j++
                        if (j == 9) {
                            loadCardImages(CardModel.getData4())
                        }
                    }
                }
                if (j == 0) hideLoading() else if (j < 9) loadCardImages(CardModel.getData4())
            }
        }
        initAd(adContainer)
    }



    /**
     * Despite its name, this hides llMakeAlbum and slides the given panel in from bottom to top.
     */
    private fun hideCoverPanel(viewToAnimate: View) {
        llMakeAlbum.visibility = View.GONE
        QMUIViewHelper.slideIn(viewToAnimate, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }
    /**
     * Rescans the whole list rather than reusing the count from init, so every existing card file
     * is added, however many there are.
     */
    private fun loadCardImages(dataSource: List<CardModel>) {
        // The work runs 500 ms later on the top bar's handler, so it executes on the main thread
        // after init has returned.
        topBar.postDelayed(object : Runnable {
            override fun run() {
                for (i in 1..dataSource.size) {
                    val imagePath = (App.getContext().imageDir
                            +"/"+ dataSource[i - 1].name + i + ".jpg")
                    Log.i("8899", "init: ----11112")
                    if (File(imagePath).exists()) {
                        //找到的话，添加到相册推荐
                        photos.add(
                            f.f.a.e.e_2(
                                this@MakeAlbumActivity,
                                imagePath,
                                2
                            )
                        )
                        Log.i("8899", "init: ----+>>>10111112")
                    }
                }
                // prepareAlbum is called even if no file matched during this pass.
                prepareAlbum()
            }
        }, 500)
    }

    /**
     * 准备相册
     */
    private fun prepareAlbum() {
        // Hides the loading shown by the type branches; a branch that finds no card image hides it
        // itself.
        hideLoading()
        //创建影片，载入到播放器中
        mediaSource = b_2.c(f.f.a.e.d_2(photos),transitionType)
        player?.v(mediaSource)
        //放音乐的对应处，载入
        if (musicPath.isNullOrEmpty().not()) {
            if (File(musicPath!!).exists()) {
                player?.z(musicPath)
            }
        }
        // player!! throws if initPlayer has not run; the other player calls in this class use ?.
        // and skip instead.
        player!!.p()
    }

    /**
     * 重新开始相册
     */
    private fun restartAlbum() {
        // Rebuilds from mediaSource.f() rather than from photos, so it requires a source from an
        // earlier prepareAlbum. The turn list only calls this when photos is non-empty, which
        // guarantees that.
        player?.D()
        mediaSource = b_2.c(mediaSource!!.f(),transitionType)
        player?.v(mediaSource)
        if (musicPath.isNullOrEmpty().not()) {
            if (File(musicPath!!).exists()) {
                player?.z(musicPath)
            }
        }
        player?.p()
        Log.i("8899", "restartAlbum: prepare")

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_make_album
    }

    /**
     * Runs inside topBar.post, so the recorder is set up on the main thread after player.o() has
     * been called.
     */
    override fun startVideoExport() {
        super.startVideoExport()
        topBar.post {
            player?.o()
            showProgress("正在保存视频...")
            val recorder = f.f.a.i.b_2(this)
            // Each export gets a new file named with the current timestamp, so earlier videos are
            // not overwritten.
            val videoFile = FileOperations.createFile(
                App.getContext().videoDir
                        + "/"
                        + "video_" + FileOperations.timeStamp() + ".mp4"
            )

            // The third argument depends on the view's pixel count. For example, 1080×1920 =
            // 2,073,600 is above 1,500,000 and gives 8000000, while 720×1280 = 921,600 gives
            // 4000000.
            recorder.b(
                glTexture.width,
                glTexture.height, if (glTexture.width * glTexture.height > 1500 * 1000)
                    8000000
                else
                    4000000,
                30, 1, videoFile.absolutePath
            )
            // A separate renderer is built from the preview renderer, and a fresh source is built
            // from the current one with the current transition. The preview's own mediaSource is
            // never handed to the recorder.
            val renderer = com.hw.photomovie.render.b_2(this.renderer)
            val mediaRenderSave = b_2.c(mediaSource!!.f(),transitionType)
            renderer.k(mediaRenderSave)
            // TextUtils.isEmpty covers both null and empty, so a recording without music gets no
            // audio call.
            if (!TextUtils.isEmpty(musicPath)) {
                recorder.k(musicPath)
            }
            recorder.j(renderer)
            recorder.l(object : f.f.a.i.b_2.c_2 {

                override fun a(timestamp: Int, totalDuration: Int) {
                    // Prints a whole percentage; for example, timestamp 1500 of 6000 prints 25.
                    println("onRecordProgress: " + (timestamp.toFloat() / totalDuration * 100).toInt())
                }

                override fun b(success: Boolean) {
                    hideLoading()
                    // A non-null recorder.f() is treated as failure before success is even
                    // checked.
                    if(recorder.f()!=null)
                    {
                        showMessage(topBar, "视频创建失败")
                        return
                    }
                    if (success) {
                        Toast.makeText(
                            this@MakeAlbumActivity,
                            "保存成功！可在系统相册查看~",
                            Toast.LENGTH_SHORT
                        ).show()

                        MediaUtils.scanFile(mContext, videoFile.absolutePath)

                        val dzxcModel= DzxcModel()
                        dzxcModel.path =videoFile.absolutePath

                        // The first path is written and then appended again, followed by paths 2
                        // to 4. With 4 or more photos the string holds 5 entries with the first
                        // repeated; with the minimum of 2 photos it holds 3.
                        for (i in 0 until photos.size){
                            //截图为第一张图片，其余为了凑满五行
                            if(i==0){
                                dzxcModel.imgpaths = photos[i].e()
                            }
                            if(i<=3){
                                dzxcModel.imgpaths = dzxcModel.imgpaths +","+ photos[i].e()
                            }

                        }
                        dzxcModel.save()
                        // The activity finishes only on this success path; on failure it stays
                        // open with a message.
                        finish()
                    } else {
                        showMessage(topBar, "视频创建失败")
                    }
                }
            })

        }
    }

    /**
     * 初始化player
     */
    private fun initPlayer() {
        // The preview renderer draws into glTexture and is kept in a field, so filter clicks and
        // export can reach it later.
        renderer = com.hw.photomovie.render.c_2(glTexture)
        player = c_2(App.getContext())
        player?.y(renderer)
        player?.x(this)
        player?.w(true)
        player?.A(object : c_2.f_2 {
            override fun a(c: c_2, width: Int, height: Int) {
                // runOnUiThread makes player.C() run on the main thread whichever thread delivers
                // this callback.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        player?.C()
                    }
                })
            }

            override fun c(c: c_2, percent: Float) {

            }

            override fun b(c: c_2) {

            }
        })
    }

    /**
     * These a_2 members are implemented as no-ops, so any calls into them have no effect here.
     */
    override fun a() {

    }

    override fun b() {

    }

    override fun e(i: Int) {

    }

    override fun g() {

    }

    override fun i() {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing here drops the image list when the activity is destroyed.
        photos.clear()
    }

    private fun setupRecyclers() {
        val filterAdapter = FilterAdapter(FilterModel.getAlbumModel())
        // Clicks on items the adapter reports as not selectable are ignored; otherwise the filter
        // built from the item's icon goes straight to the preview renderer.
        filterAdapter.setOnItemClickListener { adapter, view, position ->
            if (filterAdapter.isSelectable(position)) {
                renderer?.s(FilterModel.initFilter(filterAdapter.getItem(position).icon))
            }
        }
        rvFilter.layoutManager=LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        // Change animations are turned off on the next line, so rebinding an item does not
        // cross-fade.
        rvFilter.adapter=filterAdapter
        (rvFilter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val turnAdapter = TurnAdapter()
        turnAdapter.setOnItemClickListener { adapter, view, position ->
            if (turnAdapter.isSelectable(position)) {
                // The new transition is stored even when no photos are loaded, so a later
                // prepareAlbum picks it up.
                transitionType=turnAdapter.getItem(position).type
                if (photos.isNotEmpty()) {
                    restartAlbum()
                }
            }
        }
        rvTurn.layoutManager=LinearLayoutManager(this,RecyclerView.HORIZONTAL,false)
        rvTurn.adapter=turnAdapter
        (rvTurn.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    private fun setupClickListeners() {

        // Only one panel is closed per tap, filter first. If neither panel is visible, the tap
        // does nothing.
        filterToggle.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (rvFilter.visibility == View.VISIBLE) {
                    showPanelAnimated(rvFilter)
                } else if (rvTurn.visibility == View.VISIBLE) {
                    showPanelAnimated(rvTurn)
                }
            }
        })
        closeFilter.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                hideCoverPanel(rvFilter)
            }
        })
        closeTurn.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                hideCoverPanel(rvTurn)
            }
        })
        musicButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                pickerLauncher?.launch(
                    PickerMediaParameter()
                        .audio()
                        .requestCode(R.id.qib_music)
                )
            }
        })
        addButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                // Set before launching so the resume after the picker returns does not also start
                // playback; the result callback's prepareAlbum handles that.
                skipResume = true
                pickerLauncher?.launch(
                    PickerMediaParameter()
                        .picture()
                        .min(2)
                        .max(20)
                        .requestCode(R.id.qib_add)
                )
            }
        })

    }

    /**
     * Despite its name, this slides the panel out from top to bottom and shows llMakeAlbum again
     * only when the animation ends.
     */
    private fun showPanelAnimated(view: View) {
        QMUIViewHelper.slideOut(view,200,object :Animation.AnimationListener{
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                llMakeAlbum.visibility=View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        },true,QMUIDirection.TOP_TO_BOTTOM)
    }
    override fun onResume() {
        super.onResume()
        glTexture.m()
        // Playback restarts only if photos are loaded, this resume does not follow the picture
        // picker, and player.l() reports false.
        if (photos.isNotEmpty() && skipResume.not()) {
            if (player?.l() == false) {
                player?.p()
            }
        }
        skipResume = false

        Log.i("8899", "onResume: onResume")
    }
    override fun onPause() {
        super.onPause()
        // glTexture.l() here pairs with glTexture.m() in onResume.
        glTexture.l()
        Log.i("8899", "onPause: onPause")

    }
    /**
     * Back first closes whichever panel is visible, filter before transition, and leaves the
     * screen only when neither is showing.
     */
    override fun handleBack() {
        if (rvFilter.visibility == View.VISIBLE) {
            showPanelAnimated(rvFilter)
        } else if (rvTurn.visibility == View.VISIBLE) {
            showPanelAnimated(rvTurn)
        } else {
            super.handleBack()
        }
    }
}
