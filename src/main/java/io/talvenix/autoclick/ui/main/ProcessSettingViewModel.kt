/*
 * Holds a Process's run settings as editable text in LiveData fields and converts them in both
 * directions. updateValue writes each numeric setting into its field as text. save parses every
 * field, checks it against its range and writes the values back into the same Process. An empty
 * or non-numeric field fails its check and shows that field's message.
 * All checks run before any assignment, so when save returns false the Process is unchanged and
 * only the first failing field's message is shown.
 */
package io.talvenix.autoclick.ui.main

import androidx.lifecycle.MutableLiveData
import io.talvenix.autoclick.db.entity.Process
import galbedex.lib.ui.BaseViewModel
import util.ToastUtils

class ProcessSettingViewModel : BaseViewModel() {
    /**
     * The fields hold strings, so form input reaches the model as text and is only parsed in save.
     */
    val clickInterval = MutableLiveData<String>()
    val loopTimes = MutableLiveData<String>()
    val clickRandomOffsetRadius = MutableLiveData<String>()
    val verticalScrollDuration = MutableLiveData<String>()
    val horizontalScrollDuration = MutableLiveData<String>()
    val verticalScrollDistance = MutableLiveData<String>()
    val horizontalScrollDistance = MutableLiveData<String>()


    fun save(process: Process): Boolean {
        val clickIntervalInt = clickInterval.value?.toIntOrNull() ?: 0
        // Only -1 is allowed below 1: "0" and "-5" fail, while "-1" and "500" pass.
        if (clickIntervalInt <= 0 && clickIntervalInt != -1) {
            ToastUtils.show("点击频率必须大于0或-1")
            return false
        }

        val loopTimesInt = loopTimes.value?.toIntOrNull() ?: 0
        // Same rule as the click interval: positive or exactly -1.
        if (loopTimesInt <= 0 && loopTimesInt != -1) {
            ToastUtils.show("执行次数不能等于0")
            return false
        }

        val clickRandomOffsetRadiusInt = clickRandomOffsetRadius.value?.toIntOrNull() ?: -1
        // Zero is accepted here, unlike the durations and distances below, which must be at least
        // 1.
        if (clickRandomOffsetRadiusInt < 0) {
            ToastUtils.show("点击坐标随机偏移必须大于等于0")
            return false
        }

        val horizontalScrollDurationInt = horizontalScrollDuration.value?.toIntOrNull() ?: 0
        if (horizontalScrollDurationInt <= 0) {
            ToastUtils.show("滑动持续时间必须大于0")
            return false
        }

        val verticalScrollDurationInt = verticalScrollDuration.value?.toIntOrNull() ?: 0
        if (verticalScrollDurationInt <= 0) {
            ToastUtils.show("滑动持续时间必须大于0")
            return false
        }

        val verticalScrollDistanceInt = verticalScrollDistance.value?.toIntOrNull() ?: 0
        if (verticalScrollDistanceInt <= 0) {
            ToastUtils.show("单次滑动距离必须大于0")
            return false
        }

        val horizontalScrollDistanceInt = horizontalScrollDistance.value?.toIntOrNull() ?: 0
        if (horizontalScrollDistanceInt <= 0) {
            ToastUtils.show("单次滑动距离必须大于0")
            return false
        }


        // The checks leave loopTimes as either -1 or positive, so this stores the parsed value:
        // "-1" gives -1 and "3" gives 3.
        process.loopTimes = if (loopTimes.value!!.toInt() < 0) {
            -1
        } else
            loopTimes.value!!.toInt()

        // Reached only after every check has passed, so the Process is updated all at once or not
        // at all.
        process.clickInterval = clickIntervalInt
        process.clickRandomOffsetRadius = clickRandomOffsetRadius.value!!.toInt()
        process.verticalScrollDuration = verticalScrollDuration.value!!.toInt()
        process.verticalScrollDistance = verticalScrollDistance.value!!.toInt()
        process.horizontalScrollDistance = horizontalScrollDistance.value!!.toInt()


        process.horizontalScrollDuration = horizontalScrollDuration.value!!.toInt()

        return true
    }

    /**
     * Each Int is written as decimal text, so a saved -1 shows as "-1" and passes save's checks
     * again.
     */
    fun updateValue(process: Process) {
        clickInterval.value = process.clickInterval.toString()
        loopTimes.value = process.loopTimes.toString()
        clickRandomOffsetRadius.value = process.clickRandomOffsetRadius.toString()
        verticalScrollDuration.value = process.verticalScrollDuration.toString()
        verticalScrollDistance.value = process.verticalScrollDistance.toString()
        horizontalScrollDistance.value = process.horizontalScrollDistance.toString()
        horizontalScrollDuration.value = process.horizontalScrollDuration.toString()
    }
}
