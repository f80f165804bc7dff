/*
 * Shows one still from a list passed in the intent and pages through that list. launch copies the
 * list into an ArrayList extra together with the start position; init reads both back, and show
 * updates the title, the counter and the picture. Only show changes position, and only after its
 * bounds check, so the buttons stop at the first and last still instead of wrapping.
 */
package com.calrezo.dzxc.tpin.activity

import android.content.Context
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.calrezo.dzxc.tpin.R
import com.calrezo.dzxc.tpin.base.BaseActivity
import com.calrezo.dzxc.tpin.entity.DataModel

/**
 * One still with its title; 上一张 and 下一张 move through the list it was opened from.
 */
class ImageDetailsActivity : BaseActivity() {

    companion object {
        const val EXTRA_POSITION = "position"
        const val EXTRA_LIST = "list"

        fun launch(context: Context, position: Int, list: List<DataModel>) {
            val intent = Intent(context, ImageDetailsActivity::class.java)
            intent.putExtra(EXTRA_POSITION, position)
            // The extra needs an ArrayList of Parcelables; the copy gives that type from any List.
            intent.putParcelableArrayListExtra(EXTRA_LIST, ArrayList(list))
            context.startActivity(intent)
        }
    }

    private var list: List<DataModel> = emptyList()
    private var position = 0

    override fun getLayoutId(): Int = R.layout.activity_image_details

    override fun init() {
        initTopBar("剧照详情")
        // A missing extra gives an empty list; show then returns at once and the screen stays
        // blank.
        list = intent.getParcelableArrayListExtra<DataModel>(EXTRA_LIST) ?: emptyList()
        position = intent.getIntExtra(EXTRA_POSITION, 0)
        findViewById<Button>(R.id.btn_prev).setOnClickListener { show(position - 1) }
        findViewById<Button>(R.id.btn_next).setOnClickListener { show(position + 1) }
        show(position)
    }

    private fun show(index: Int) {
        if (index !in list.indices) {
            return
        }
        position = index
        val still = list[index]
        // The counter is 1-based: index 0 of a 12-still list shows (1/12).
        findViewById<TextView>(R.id.tv_title).text = "${still.title.trim()}（${index + 1}/${list.size}）"
        val image = findViewById<ImageView>(R.id.iv_image)
        Glide.with(image).load(still.img).placeholder(R.drawable.placeholder).into(image)
    }
}
