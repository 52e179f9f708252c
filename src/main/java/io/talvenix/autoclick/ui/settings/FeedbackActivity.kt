/*
 * Collects feedback text and an optional contact from the form, checks the text length on the
 * device, and sends both through the MKMP API. A LoadDialog is shown while the request is in
 * progress. The response callback closes the dialog; on success it shows a toast and finishes the
 * activity, on failure it shows the server's message and keeps the form.
 */
package io.talvenix.autoclick.ui.settings

import android.os.Bundle
import io.talvenix.autoclick.R
import io.talvenix.autoclick.databinding.FeedbackActivityBinding
import io.talvenix.autoclick.ui.dialog.LoadDialog
import galbedex.lib.MKMP
import galbedex.lib.entity.Feedback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseSimpleBindingActivity
import util.ToastUtils

class FeedbackActivity : BaseSimpleBindingActivity<FeedbackActivityBinding>() {

    override fun getLayoutId() = R.layout.feedback_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.tvTitle.text = "意见反馈"
        binding.titleBar.ivBack.setOnClickListener { onBackPressed() }
        val loadDialog = LoadDialog(this)
        binding.tvSubmit.setOnClickListener {
            // A null editable becomes an empty string, so it is caught by the empty-content check.
            val content = binding.etContent.text?.toString() ?: ""
            if (content.isEmpty()) {
                ToastUtils.show("内容不能为空")
                return@setOnClickListener
            }
            // The limits count UTF-16 characters and are inclusive, so 9 characters are rejected
            // while 10 and 500 are accepted.
            if (content.length < 10) {
                ToastUtils.show("最少10个字")
                return@setOnClickListener
            }
            if (content.length > 500) {
                ToastUtils.show("最多500字")
                return@setOnClickListener
            }
            loadDialog.show()
            loadDialog.setText("提交中...")
            val feedback = Feedback()
            feedback.content = content
            // The contact field is optional and is not checked, so it may be sent as null or
            // empty.
            feedback.contact = binding.etContact.text?.toString()
            MKMP.getInstance().api().submitFeedback(
                feedback,
                object : SimpleRespCallback {
                    override fun onResponse(success: Boolean, code: Int, msg: String) {
                        loadDialog.dismiss()
                        if (!success) {
                            ToastUtils.show(msg)
                            return
                        }
                        ToastUtils.show("提交成功")
                        finish()
                    }

                })
        }
    }

}
