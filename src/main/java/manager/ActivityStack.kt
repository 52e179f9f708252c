package manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The live activities, oldest first. The application registers it once for the activity lifecycle
 * callbacks: an activity joins when created and leaves when destroyed. Lookups skip activities
 * already finishing.
 */
class ActivityStack private constructor() : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<Activity>()

    fun getTopActivity(): Activity? = activities.lastOrNull { !it.isFinishing }

    fun getActivity(className: String): Activity? = activities.lastOrNull { it.javaClass.name == className && !it.isFinishing }

    fun finishActivity(className: String) {
        activities.filter { it.javaClass.name == className }.forEach { it.finish() }
    }

    fun finishAllExcept(className: String) {
        activities.filter { it.javaClass.name != className }.forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = ActivityStack()

        @JvmStatic
        fun getInstance() = instance
    }
}
