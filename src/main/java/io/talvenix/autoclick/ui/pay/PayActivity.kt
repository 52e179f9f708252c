package io.talvenix.autoclick.ui.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.dormedor.pay.AbstractPayActivity
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.PayActivityBinding
import io.talvenix.autoclick.databinding.VipGoodsItemBinding
import io.talvenix.autoclick.ui.dialog.LoadDialog
import io.talvenix.autoclick.utils.JumpUtils
import org.greenrobot.eventbus.EventBus
import galbedex.lib.entity.AppGoods
import java.util.Locale

/**
 * Shows the purchasable goods in a three-column grid and lets the user mark one as checked. The
 * layout, web view, view model class and loading dialog are handed to AbstractPayActivity through
 * the overridden hooks, and the result is reported back through onPaySuccess or
 * onPayResultQueryFail.
 */
class PayActivity : AbstractPayActivity<PayViewModel, PayActivityBinding>() {

    /**
     * Created on first use, so a dismissLoading call that comes before any showLoading still
     * builds the dialog before dismissing it.
     */
    private val loadDialog by lazy { LoadDialog(this) }

    companion object {
        /**
         * Runs when the layout's goods attribute changes. The list argument is ignored because
         * GoodsAdapter reads viewModel.goods itself, so a null list still refreshes the grid, and
         * nothing happens if no adapter is set yet.
         */
        @JvmStatic
        @SuppressLint("NotifyDataSetChanged")
        @BindingAdapter(value = ["goods"], requireAll = false)
        fun updateAdapter(recyclerView: RecyclerView, list: List<AppGoods>?) {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun dismissLoading() {
        loadDialog.dismiss()
    }

    override fun getH5WebView(): WebView {
        return binding.webView
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_activity
    }

    override fun getViewModelClass(): Class<PayViewModel> {
        return PayViewModel::class.java
    }

    override fun initViewModel() {
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding and viewModel are read only after super.onCreate has returned.
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        // Three items per row.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        binding.recyclerView.adapter = GoodsAdapter()
        binding.tvPay.setOnClickListener {
            viewModel.placeOrderByAppGoods(this)
        }
        // Sends a broadcast-style event string through EventBus each time this page is created.
        EventBus.getDefault().post("io.talvenix.autoclick.ACTION_ON_PAY_PAGE_OPENED")
    }

    override fun onPayResultQueryFail() {
        // Not cancelable, so the user must either log out and go to the login screen or leave this
        // page.
        AlertDialog.Builder(this)
            .setMessage("支付结果查询失败，请重新登录查看结果，请勿重复支付。")
            .setPositiveButton("退出登录") { _: DialogInterface?, _: Int -> JumpUtils.goLogin(this) }
            .setNegativeButton("取消") { _: DialogInterface?, _: Int -> onBackPressed() }
            .setCancelable(false).show()
    }

    override fun onPaySuccess() {
        // Tells the launching screen the purchase succeeded before closing.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showLoading(text: String) {
        loadDialog.setText(text)
        loadDialog.show()
    }

    override fun goodsListLoadRequired(): Boolean {
        return true
    }


    /**
     * Keeps no copy of the list. Count and rows come straight from the current viewModel.goods
     * value, and a null value gives zero rows.
     */
    inner class GoodsAdapter : RecyclerView.Adapter<GoodsViewHolder>() {

        override fun getItemCount(): Int {
            return viewModel.goods.value?.size ?: 0
        }

        override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
            viewModel.goods.value?.get(position)?.let {
                holder.goodsBinding.goods = it
                try {
                    // Price hint per month or per day, derived from the period named in the goods name
                    var text: CharSequence = ""
                    // Branches are tested in order and the first match wins. That is why a name
                    // containing 半年 is handled before the 年 branch: it is divided by 6, not 12.
                    // For example, a three-month item priced 29.9 gives 29.9/3 = 9.97, which is
                    // shown as 每月10.0元.
                    if (it.name?.contains("3月") == true || it.name?.contains("3个月") == true || it.name?.contains("季") == true || it.name?.contains(
                            "三月"
                        ) == true || it.name?.contains(
                            "三个月"
                        ) == true
                    ) {
                        text =
                            String.format(
                                Locale.CHINA,
                                "每月%.1f元",
                                (it.nowPrice.toFloat() / 3)
                            )
                    } else if (it.name?.contains("6月") == true || it.name?.contains("6个月") == true || it.name?.contains(
                            "季"
                        ) == true || it.name?.contains(
                            "六月"
                        ) == true || it.name?.contains(
                            "六个月"
                        ) == true
                    ) {
                        text =
                            String.format(
                                Locale.CHINA,
                                "每月%.1f元",
                                (it.nowPrice.toFloat() / 6)
                            )
                    } else if (it.name?.contains("半年") == true) {
                        text =
                            String.format(
                                Locale.CHINA,
                                "每月%.1f元",
                                (it.nowPrice.toFloat() / 6)
                            )
                    } else if (it.name?.contains("12月") == true || it.name?.contains("12个月") == true || it.name?.contains(
                            "年"
                        ) == true
                    ) {
                        // Yearly items show a monthly figure. A price of 120 gives 120/12 = 10.0.
                        text =
                            String.format(
                                Locale.CHINA,
                                "每月%.1f元",
                                (it.nowPrice.toFloat() / 12)
                            )
                    } else if (it.name?.contains("1个月") == true || it.name?.contains(
                            "包月"
                        ) == true || it.name == "月卡" || it.name == "月会"
                    ) {
                        // Monthly items show a daily figure based on 30 days. A price of 15 gives
                        // 0.5 per day.
                        text =
                            String.format(
                                Locale.CHINA,
                                "每天%.1f元",
                                (it.nowPrice.toFloat() / 30)
                            )
                    } else if (it.name?.contains("单日") == true) {
                        // Single-day items get a fixed label instead of a computed price.
                        text = "浅试一下"
                    }
                    // When no branch matched, the text stays empty and tvDescription is left as it
                    // was.
                    if (text.isNotEmpty())
                        holder.goodsBinding.tvDescription.text = text
                } catch (e: Exception) {
                    // do nothing
                }
                // Applies the new goods to the recycled row at once rather than on the next frame.
                holder.goodsBinding.executePendingBindings()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
            val goodsBinding = VipGoodsItemBinding.inflate(layoutInflater, parent, false)
            // Marks only the tapped item as checked by comparing ids. The goods!! assumes the row
            // was bound before it could be clicked.
            goodsBinding.root.setOnClickListener {
                viewModel.goods.value?.forEach { goods ->
                    goods.checked = goods.id == goodsBinding.goods!!.id
                }
                // Setting the value to itself notifies LiveData observers, so bindings that read
                // goods refresh and the checked state is redrawn.
                viewModel.goods.value = viewModel.goods.value
            }
            return GoodsViewHolder(goodsBinding)
        }

    }

    /**
     * Holds the row binding so onBindViewHolder can set goods and tvDescription directly.
     */
    inner class GoodsViewHolder(val goodsBinding: VipGoodsItemBinding) :
        RecyclerView.ViewHolder(goodsBinding.root)

}
