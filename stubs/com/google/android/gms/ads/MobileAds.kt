// Stand-in for Google's Mobile Ads SDK, not served here: only what AdMobProvider calls. It keeps
// what it is given and fetches nothing.
package com.google.android.gms.ads

import android.content.Context
import android.view.View

object MobileAds {
    fun interface OnInitializationCompleteListener {
        fun onInitializationComplete()
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) = listener.onInitializationComplete()
}

class AdSize(val width: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width)
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdView(context: Context) : View(context) {
    var adUnitId: String? = null
    var size: AdSize? = null
    var request: AdRequest? = null
    var destroyed = false

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    fun loadAd(request: AdRequest) {
        this.request = request
    }

    fun destroy() {
        destroyed = true
    }
}
