/*
 * Builds a simple alert with an optional title, a message and up to two buttons. Each setter
 * returns this so calls can be chained before show. The buttons and the title stay hidden until
 * they are set. A click on either button runs its listener, if any, and then always dismisses the
 * dialog.
 */
package io.talvenix.autoclick.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cn.wandersnail.widget.dialog.BaseDialog

import io.talvenix.autoclick.R

import util.DensityUtil

class MyAlertDialog(
    activity: Activity,
) : BaseDialog<MyAlertDialog>(activity, R.layout.my_alert_dialog, 0) {
    /**
     * The !! makes construction throw if the layout lacks any of these ids.
     */
    private val tvPositive = view.findViewById<TextView>(R.id.tvPositive)!!
    private val tvNegative = view.findViewById<TextView>(R.id.tvNegative)!!
    private val tvTitle = view.findViewById<TextView>(R.id.tvTitle)!!
    private val tvContent = view.findViewById<TextView>(R.id.tvContent)!!
    private var negativeListener: View.OnClickListener? = null
    private var positiveListener: View.OnClickListener? = null

    init {
        //确保默认不显示按钮
        tvNegative.visibility = View.GONE
        tvPositive.visibility = View.GONE
        tvTitle.visibility = View.GONE
        setSize((DensityUtil.getScreenWidth() * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        // One shared listener tells the buttons apart by identity. When a listener is null, the
        // click only dismisses.
        val listener = View.OnClickListener { v ->
            if (tvNegative === v) {
                if (negativeListener != null) negativeListener!!.onClick(v)
            } else if (tvPositive === v) {
                if (positiveListener != null) positiveListener!!.onClick(v)
            }
            dismiss()
        }
        tvNegative.setOnClickListener(listener)
        tvPositive.setOnClickListener(listener)
    }

    fun setMessage(message: CharSequence?): MyAlertDialog {
        tvContent.text = message
        return this
    }

    fun setNegativeButton(
        label: CharSequence?,
        negativeListener: View.OnClickListener?
    ): MyAlertDialog {
        tvNegative.text = label
        this.negativeListener = negativeListener
        tvNegative.visibility = View.VISIBLE
        return this
    }

    fun setPositiveButton(
        label: CharSequence?,
        positiveListener: View.OnClickListener?
    ): MyAlertDialog {
        tvPositive.text = label
        this.positiveListener = positiveListener
        tvPositive.visibility = View.VISIBLE
        return this
    }

    fun setTitle(title: CharSequence?): MyAlertDialog {
        // A null or empty title hides the title view. Any other text shows it.
        tvTitle.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        tvTitle.text = title
        return this
    }
}
