package galbedex.lib.ui.ad

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import galbedex.lib.utils.AppUtils

/**
 * The custom splash page: the app info's own splash ad (an image, opened as a link when tapped),
 * shown for its seconds with a skip button. [start] hands back when the page is done, and at once
 * when the app info has no custom splash ad.
 */
class CustomSplashAdFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())
    private var onDone: (() -> Unit)? = null
    private var secondsLeft = 0

    /**
     * A start asked for before the page has its view (the activity's onCreate) waits for it.
     */
    private var pendingStart: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { visibility = View.GONE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pendingStart?.let {
            pendingStart = null
            start(it)
        }
    }

    fun start(onDone: () -> Unit) {
        val ad = AppUtils.getAppInfo()?.customSplashAd
        val imageUrl = ad?.imageUrl
        val root = view as FrameLayout?
        if (imageUrl.isNullOrEmpty()) {
            onDone()
            return
        }
        if (root == null) {
            pendingStart = onDone
            return
        }
        this.onDone = onDone
        val image = ImageView(root.context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(this).load(imageUrl).into(image)
        ad.url?.takeIf { it.isNotEmpty() }?.let { url ->
            image.setOnClickListener {
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                finish()
            }
        }
        val skip = TextView(root.context)
        skip.setTextColor(Color.WHITE)
        skip.setBackgroundColor(0x80000000.toInt())
        val pad = (8 * resources.displayMetrics.density).toInt()
        skip.setPadding(pad * 2, pad, pad * 2, pad)
        skip.setOnClickListener { finish() }
        root.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(skip, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END).apply { setMargins(pad, pad * 5, pad * 2, 0) })
        root.visibility = View.VISIBLE
        secondsLeft = ad.duration?.takeIf { it > 0 } ?: 3
        tick(skip)
    }

    private fun tick(skip: TextView) {
        if (secondsLeft <= 0) {
            finish()
            return
        }
        skip.text = "跳过 $secondsLeft"
        secondsLeft--
        handler.postDelayed({ tick(skip) }, 1000)
    }

    /**
     * Hands back once, whether by the countdown, the skip button or a tap on the ad.
     */
    private fun finish() {
        handler.removeCallbacksAndMessages(null)
        val done = onDone
        onDone = null
        done?.invoke()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }
}
