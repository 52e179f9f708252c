package manager

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ActivityStackTest {
    class First : Activity()
    class Second : Activity()

    @Test
    fun tracksLiveActivitiesAndFinishesByClassName() {
        val stack = ActivityStack.getInstance()
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(stack)
        val first = Robolectric.buildActivity(First::class.java).setup()
        val second = Robolectric.buildActivity(Second::class.java).setup()
        assertSame(second.get(), stack.getTopActivity())
        assertSame(first.get(), stack.getActivity(First::class.java.name))

        stack.finishAllExcept(Second::class.java.name)
        assertTrue(first.get().isFinishing)
        assertFalse(second.get().isFinishing)
        assertNull(stack.getActivity(First::class.java.name))

        stack.finishActivity(Second::class.java.name)
        assertTrue(second.get().isFinishing)
        first.pause().stop().destroy()
        second.pause().stop().destroy()
        assertNull(stack.getTopActivity())
    }
}
