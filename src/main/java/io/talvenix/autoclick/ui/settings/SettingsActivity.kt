/*
 * Builds the settings screen. It has a RecyclerView menu whose entries depend on the app info, a
 * header with the user's name and avatar, and logout, pay and account-deletion actions. Item
 * clicks are routed by their title string, so each title added to the list must match a branch of
 * the when exactly. Deleting an account goes from a confirm dialog to a LoadDialog to
 * viewModel.delAccount, and the outcome comes back through the delAccountResult event. onResume
 * calls viewModel.updateStatus each time the screen comes back to the front.
 */
package io.talvenix.autoclick.ui.settings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.SettingItemBinding
import io.talvenix.autoclick.databinding.SettingsActivityBinding
import io.talvenix.autoclick.entity.SettingItem
import io.talvenix.autoclick.ui.dialog.LoadDialog
import io.talvenix.autoclick.ui.dialog.MyAlertDialog
import io.talvenix.autoclick.utils.JumpUtils
import io.talvenix.autoclick.utils.Util
import galbedex.lib.entity.EventObserver
import galbedex.lib.ui.BaseBindingActivity
import galbedex.lib.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import util.ClipboardUtils
import util.ToastUtils

class SettingsActivity : BaseBindingActivity<SettingsViewModel, SettingsActivityBinding>() {
    override fun getLayoutId() = R.layout.settings_activity

    override fun getViewModelClass() = SettingsViewModel::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        val activity = this
        binding.ivBack.setOnClickListener { activity.finish() }
        val loadDialog = LoadDialog(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The list order is the display order: the optional tutorial entry, then the optional
        // contact entry, then the seven fixed entries.
        val list = ArrayList<SettingItem>()
        // The tutorial entry is only offered when the help page is an image
        AppUtils.getAppInfo()!!.helpUrl?.let {
            // The suffix check ignores case, so "guide.PNG" matches and "guide.html" adds no
            // entry.
            if (it.endsWith(".jpg", true) || it.endsWith(".png", true)) {
                list.add(SettingItem("使用教程", R.drawable.ic_help))
            }
        }
        // The contact entry is added only when contact and email are both non-null and the email
        // is non-empty.
        AppUtils.getAppInfo()?.contact?.run {
            email?.let {
                if (it.isNotEmpty()) {
                    list.add(SettingItem("联系我们", R.drawable.ic_email))
                }
            }
        }
        list.apply {
            add(SettingItem("意见反馈", R.drawable.ic_feedback))
            add(SettingItem("用户协议", R.drawable.ic_agreement))
            add(SettingItem("隐私政策", R.drawable.ic_policy))
            add(SettingItem("个人信息收集清单", R.drawable.ic_list))
            add(SettingItem("第三方共享清单", R.drawable.ic_list))
            add(SettingItem("隐私设置", R.drawable.ic_policy))
            add(SettingItem("注销账号", R.drawable.ic_cancel_account))
        }
        binding.recyclerView.adapter = Adapter(this, list, object : OnItemClickListener {
            override fun onClick(item: SettingItem) {
                // Any title with no branch here does nothing when clicked, because the when has no
                // else branch.
                when (item.title) {
                    "意见反馈" -> {
                        JumpUtils.startActivity(activity, FeedbackActivity::class.java)
                    }
                    "联系我们" -> {
                        // The !! chain relies on the condition under which the "联系我们" entry was
                        // added to the list.
                        val s = AppUtils.getAppInfo()!!.contact!!.email!!
                        MyAlertDialog(activity).setMessage(s)
                            .setPositiveButton("复制") {
                                ClipboardUtils.copy(activity, "客服邮箱", s)
                                ToastUtils.show("已复制到剪贴板")
                            }.show()
                    }
                    "隐私政策" -> {
                        JumpUtils.goWebView(activity, AppUtils.getPolicyUrl(), "隐私政策")
                    }
                    "用户协议" -> {
                        JumpUtils.goWebView(activity, AppUtils.getAgreementUrl(), "用户协议")
                    }
                    "第三方共享清单" -> {
                        JumpUtils.goWebView(activity, AppUtils.getSdkListUrl(), "第三方共享清单")
                    }
                    "个人信息收集清单" -> {
                        JumpUtils.goWebView(activity, AppUtils.getPersonalInfoCollectionListUrl(), "个人信息收集清单")
                    }
                    "注销账号" -> {
                        // VIP users get a message warning that their membership data will be
                        // deleted. Both variants end with the same note about removing the WeChat
                        // authorization by hand.
                        val s = if (AppUtils.isVip()) "您当前是会员，注销账户将删除所有数据，包括会员信息，确定要注销账户吗？\n\n" +
                                "提示：账号注销不会自动取消微信登录授权，需您到微信手动解除。\n" +
                                "微信-设置-隐私-个人信息与权限-授权管理，选择我们的应用，然后解除授权即可。" else "确认注销账号及你删除在本应用中的所有数据吗？" +
                                "\n\n提示：账号注销不会自动取消微信登录授权，需您到微信手动解除。\n" +
                                "微信-设置-隐私-个人信息与权限-授权管理，选择我们的应用，然后解除授权即可。"
                        MyAlertDialog(activity).setMessage(s)
                            .setPositiveButton("取消", null)
                            .setNegativeButton("仍要注销") {
                                // The load dialog stays visible while delAccount runs. The result
                                // arrives later through delAccountResult, whose observer closes it.
                                loadDialog.setText("注销中...")
                                loadDialog.show()
                                viewModel.delAccount()
                            }.show()
                    }
                    "使用教程" -> {
                        JumpUtils.goHelp(activity)
                    }
                    "隐私设置" -> {
                        JumpUtils.startActivity(activity, PrivacySettingsActivity::class.java)
                    }
                }
            }
        })
        // After logging out, the activity posts the finish-main action so the main activity also
        // closes, then finishes itself.
        binding.tvLogout.setOnClickListener {
            activity.viewModel.logout(activity)
            EventBus.getDefault().post("io.talvenix.autoclick.ACTION_ON_FINISH_MAIN_ACTIVITY")
            activity.finish()
        }
        binding.tvPay.setOnClickListener {
            JumpUtils.goPay(activity)
        }
        // The observer closes the load dialog. On true, it shows a toast, opens the login screen,
        // finishes this activity and tells the main activity to finish. On false, it only shows a
        // toast.
        viewModel.delAccountResult.observe(this, EventObserver { result ->
            loadDialog.dismiss()
            if (result) {
                ToastUtils.show("账号已注销")
                JumpUtils.goLogin(activity)
                activity.finish()
                EventBus.getDefault().post("io.talvenix.autoclick.ACTION_ON_FINISH_MAIN_ACTIVITY")
            } else {
                ToastUtils.show("注销失败")
            }
        })
        val userInfo = AppUtils.getLoginRespData()?.userInfo
        val username = userInfo?.username
        // A username that passes isPhoneNumRight is shown masked by Util.hidePhone. Any other
        // username falls back to the nickname, which may be null.
        viewModel.username.value = if (AppUtils.isPhoneNumRight(username, false)) {
            Util.hidePhone(username!!)
        } else {
            userInfo?.nickname
        }
        // This requires logged-in data with a user id; the !! throws when either is missing.
        AppUtils.getFigureUrl(userInfo!!.id!!)?.let { url ->
            if (url.isNotEmpty()) {
                // Glide loads the avatar only for a non-empty URL.
                Glide.with(activity).load(url).into(binding.ivHead)
            }
        }
        binding.tvIcp.setOnClickListener {
            JumpUtils.goWebView(activity, "https://beian.miit.gov.cn/", "备案查询", true)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.updateStatus(this)
    }

    /**
     * Binds each SettingItem to a setting_item row. Clicks are forwarded to the supplied
     * OnItemClickListener.
     */
    class Adapter(val context: Activity, val list: List<SettingItem>, val listener: OnItemClickListener) :
        RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount() = list.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = list[position]
            // The item is stored on the binding, so the click handler can read it when the row is
            // tapped.
            holder.itemBinding.item = item
            holder.itemBinding.iv.setImageResource(item.resId)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: SettingItemBinding =
                SettingItemBinding.inflate(LayoutInflater.from(context), parent, false)

            // The listener is attached once per holder and reads binding.item when clicked. A
            // recycled row therefore reports the item bound to it at that moment.
            binding.root.setOnClickListener {
                // onBindViewHolder sets item before the row is shown, so the !! holds by the time
                // a click is possible.
                listener.onClick(binding.item!!)
            }
            return ViewHolder(binding)
        }
    }

    interface OnItemClickListener {
        /**
         * Receives the tapped SettingItem. SettingsActivity dispatches on its title.
         */
        fun onClick(item: SettingItem)
    }

    class ViewHolder(val itemBinding: SettingItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
