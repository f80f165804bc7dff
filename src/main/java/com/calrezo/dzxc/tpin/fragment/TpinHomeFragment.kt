/*
 * Home screen that shows the current network name and turns five icon taps into actions:
 * connecting a device, picking images or one video, opening the file manager, or opening the audio
 * screen. Each tap stores an action code from 1 to 5 and calls requestAction. onViewCreatedDelayed
 * reads that code inside a task posted to the top bar, runs the matching step and resets the code
 * to -1. Image and video picks come back through pickerLauncher, whose requestCode chooses
 * ImageTPActivity or VideoTPActivity.
 */
package com.calrezo.dzxc.tpin.fragment

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.calrezo.dzxc.tpin.App
import com.calrezo.dzxc.tpin.MainActivity
import com.calrezo.dzxc.tpin.R
import com.calrezo.dzxc.tpin.activity.AudioTPActivity
import com.calrezo.dzxc.tpin.activity.ImageTPActivity
import com.calrezo.dzxc.tpin.activity.VideoTPActivity
import com.calrezo.dzxc.tpin.activity.WjActivity
import com.calrezo.dzxc.tpin.base.BaseFragment
import com.calrezo.dzxc.tpin.entity.PickerMediaParameter
import com.calrezo.dzxc.tpin.entity.PickerMediaResult
import com.calrezo.dzxc.tpin.util.NetworkUtils
import com.calrezo.dzxc.tpin.util.PermissionUtils
import com.calrezo.dzxc.tpin.view.PickerMediaContract
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jetbrains.anko.internals.AnkoInternals

class TpinHomeFragment : BaseFragment() {
    //    定义回调参数，使附加在action按钮上的函数可以在回到界面时执行
    private var pickerLauncher: ActivityResultLauncher<PickerMediaParameter>? = null
    /**
     * The pending action code, where -1 means none. A click handler sets it, and
     * onViewCreatedDelayed consumes it once.
     */
    private var action = -1

    override fun getLayoutId(): Int {
        return R.layout.fragment_tp
    }

    override fun initViews() {
        val networkName = requireView().findViewById<TextView>(R.id.tv_network_name)
        val lp: ConstraintLayout.LayoutParams = networkName.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the label below the status bar by the bar's height plus 8dp. For example, a 72px
        // status bar at density 3 gives 72 + 24 = 96px.
        lp.topMargin = QMUIDisplayHelper.getStatusBarHeight(mContext)+QMUIDisplayHelper.dp2px(mContext,8)
        networkName.layoutParams=lp

        requireView().findViewById<ImageView>(R.id.iv_connect).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // The connect tap, like the file tap, does not check the connection state.
                action = 1
                requestAction()
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_image).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no connected device, the handler shows a toast, leaves the action code
                // unchanged and skips requestAction.
                if(!App.getContext().isConnected){
                    ToastUtils.showShort("请先连接设备")
                }else{
                    action = 2
                    requestAction()
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_video).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!App.getContext().isConnected){
                    ToastUtils.showShort("请先连接设备")
                }else{
                    action = 3
                    requestAction()
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_file).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                action = 4
                requestAction()
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_audio).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if(!App.getContext().isConnected){
                    ToastUtils.showShort("请先连接设备")
                }else{
                    action = 5
                    requestAction()
                }
            }
        })


        pickerLauncher = registerForActivityResult(PickerMediaContract(), object : ActivityResultCallback<PickerMediaResult> {
            override fun onActivityResult(result: PickerMediaResult) {
                // A cancelled pick, where isPicker is false, does nothing. Otherwise the
                // requestCode set in onViewCreatedDelayed sends the picked list, as MODEL_LIST, to
                // the matching screen.
                if (result.isPicker) {
                    when (result.requestCode) {
                        1 -> //选择图片
                            AnkoInternals.internalStartActivity(requireActivity(), ImageTPActivity::class.java, arrayOf("MODEL_LIST" to result.resultData

                            ))
                        2 -> //选择视频
                            AnkoInternals.internalStartActivity(requireActivity(), VideoTPActivity::class.java, arrayOf("MODEL_LIST" to result.resultData
                            ))

                    }
                }
            }
        })

        // The network label is filled in only after location permission is granted here, and
        // onResume refreshes it again.
        PermissionUtils.requestPermission(
            mActivity,
            {
                val networkName = requireView().findViewById<TextView>(R.id.tv_network_name)
                networkName.setText("当前网络：" + NetworkUtils.getNetworkName(mContext))
            },
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }



    override fun onViewCreatedDelayed() {
        super.onViewCreatedDelayed()

        // The dispatch runs when the top bar's posted task runs, and the action code is read at
        // that moment, not when the tap happened.
        requireView().findViewById<QMUITopBarLayout>(R.id.topbar).post{
            when (action) {
                1 -> (mActivity as MainActivity).connectDevice()
                2 -> if (pickerLauncher != null) {
                        // Images allow up to 20 picks at once, tagged with requestCode 1 so the
                        // result opens ImageTPActivity.
                        val parameter: PickerMediaParameter = PickerMediaParameter().picture().max(20).requestCode(1)
                        pickerLauncher!!.launch(parameter)
                    }
                3 ->//单选视频
                    if (pickerLauncher != null) {
                    // Video allows exactly one pick, tagged with requestCode 2 so the result opens
                    // VideoTPActivity.
                    val parameter: PickerMediaParameter = PickerMediaParameter().video().max(1).requestCode(2)
                    pickerLauncher!!.launch(parameter)
                }

                4 ->//文件管理
                    PermissionUtils.requestPermission(
                        requireActivity(),
                        {
                            // WjActivity is started with type 2 only after MANAGE_EXTERNAL_STORAGE
                            // is granted.
                            val intent: Intent = Intent(getContext(), WjActivity::class.java)
                            intent.putExtra("type", 2)
                            startActivity(intent)
                        },
                        Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    )
                // The audio screen opens with no extras. The click handler already checked the
                // connection before setting code 5.
                5 -> AnkoInternals.internalStartActivity(requireActivity(), AudioTPActivity::class.java, arrayOf())

            }
            // Cleared after the dispatch, so a later call with no new tap does nothing.
            action = -1
        }

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the label each time the fragment resumes, so it reflects network changes made
        // while the user was on another screen.
        val networkName = requireView().findViewById<TextView>(R.id.tv_network_name)
        networkName.text = "当前网络：" + NetworkUtils.getNetworkName(mContext)
    }
}
