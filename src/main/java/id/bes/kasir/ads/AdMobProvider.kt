/*
 * Supplies AdMob banners through the AdsProvider contract, for the home-bottom placement only.
 * initialize hands off to the SDK and calls back when it finishes. createBanner builds one
 * anchored adaptive banner, starts its load and keeps it in bannerView so that destroy can release
 * it.
 */
package id.bes.kasir.ads

import android.app.Activity
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class AdMobProvider : AdsProvider {
    override val providerId: String = "ADMOB"
    
    private var bannerView: AdView? = null

    override fun initialize(activity: Activity, onComplete: () -> Unit) {
        MobileAds.initialize(activity) { onComplete() }
    }

    override fun createBanner(activity: Activity, placement: AdsPlacement): View? {
        // Other placements return null, which makes AdsRouter try its fallback.
        if (placement != AdsPlacement.POS_HOME_BOTTOM) return null
        
        destroy() // Release any previous banner before creating a new one
        
        // Width is cut to whole dp and raised to at least 320; e.g. 720 px at density 2.625 gives
        // 274 dp, so 320 is used.
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity,
            getScreenWidthDp(activity).coerceAtLeast(320)
        )
        
        val adView = AdView(activity)
        adView.adUnitId = TEST_BANNER_AD_UNIT_ID
        adView.setAdSize(adSize)
        adView.loadAd(AdRequest.Builder().build())
        
        bannerView = adView
        return adView
    }

    private fun getScreenWidthDp(activity: Activity): Int {
        val density = activity.resources.displayMetrics.density
        val dpWidth = activity.resources.displayMetrics.widthPixels / density
        return dpWidth.toInt()
    }

    override fun destroy() {
        bannerView?.destroy()
        bannerView = null
    }

    companion object {
        // Test Banner ID
        const val TEST_BANNER_AD_UNIT_ID = "ca-app-pub-3940256099942544/9214589741"
    }
}
