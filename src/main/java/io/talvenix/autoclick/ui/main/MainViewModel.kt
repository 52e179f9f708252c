/*
 * Backs the main screen, exposing stored processes, the VIP state, a permission flag and unread
 * notifications. As a lifecycle observer it queries unread notifications in onCreate. It collects
 * the ids the view marks as read and sends them in one batch in onStop. The list is cleared only
 * when that call succeeds, so ids from a failed call are sent again on the next stop.
 */
package io.talvenix.autoclick.ui.main

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import io.talvenix.autoclick.MyApplication
import io.talvenix.autoclick.db.DataSourceManager
import io.talvenix.autoclick.db.entity.Process
import io.talvenix.autoclick.db.source.ProcessDataSource
import kotlinx.coroutines.launch
import galbedex.lib.MKMP
import galbedex.lib.entity.MyNotification
import galbedex.lib.entity.MyPage
import galbedex.lib.net.callback.RespDataCallback
import galbedex.lib.net.callback.SimpleRespCallback
import galbedex.lib.ui.BaseViewModel
import galbedex.lib.utils.AppUtils
import util.ToastUtils

class MainViewModel : BaseViewModel() {
    val leakPermission = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Property initializers run in declaration order, so dataSource must stay above processes,
     * which reads it.
     */
    private val dataSource: ProcessDataSource = DataSourceManager.getProcessDataSource(context)
    val processes = dataSource.findAll()
    /**
     * Read once at construction, and nothing in this class updates it afterwards.
     */
    val vip = MutableLiveData<Boolean>().apply { value = AppUtils.isVip() }
    /**
     * 未读消息
     */
    val unreadNotifications = MutableLiveData<List<MyNotification>>()
    /**
     * Ids pile up here until a markNotificationAsRead call succeeds. Duplicates are not filtered,
     * so marking the same id twice sends it twice.
     */
    private val readNotificationIds = arrayListOf<Int>()

    /**
     * 删除脚本
     */
    fun delete(process: Process) {
        viewModelScope.launch {
            // Launched in viewModelScope, so the work is tied to this view model's lifetime.
            dataSource.delete(process)
        }
    }

    /**
     * 将消息标记已读
     */
    fun markNotificationRead(id: Int) {
        readNotificationIds.add(id)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        MKMP.instance.api().queryUnreadNotifications(1, 5, object : RespDataCallback<MyPage<MyNotification>> {
            override fun onResponse(isSuccess: Boolean, code: Int, msg: String, resp: MyPage<MyNotification>?) {
                // A null page, null records or an empty list leaves unreadNotifications untouched,
                // so observers fire only when there is something to show. isSuccess is not
                // checked.
                resp?.let { page ->
                    page.records?.let { if (it.isNotEmpty()) unreadNotifications.value = page.records }
                }
            }
        })
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // No request is sent when nothing was marked read.
        if (readNotificationIds.isNotEmpty()) {
            val sentIds = ArrayList(readNotificationIds)
            MKMP.instance.api().markNotificationAsRead(sentIds, object : SimpleRespCallback {
                override fun onResponse(success: Boolean, code: Int, msg: String) {
                    if (success) {
                        // Ids marked read while this request was in flight stay queued.
                        readNotificationIds.removeAll(sentIds)
                    } else {
                        // Outside debug mode a failure is silent, and the ids stay queued.
                        if (MyApplication.instance.isDebugMode()) {
                            ToastUtils.show(msg)
                        }
                    }
                }
            })
        }
    }
}
