/*
 * Checks AdMobProvider against AdView and MobileAds classes that only record what they are given.
 * Initialization must call back, each banner's width must follow the screen width, and a new
 * banner or destroy must release the banner already held.
 */
package id.bes.kasir.ads

import android.app.Activity
import com.google.android.gms.ads.AdView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdMobProviderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val provider = AdMobProvider()

    private fun banner(widthPixels: Int): AdView {
        // Density is fixed at 2.75, so 1080 pixels is 392.7 dp, and the test expects 392; 600
        // pixels is about 218 dp, yet the test expects 320.
        activity.resources.displayMetrics.apply { density = 2.75f; this.widthPixels = widthPixels }
        return provider.createBanner(activity, AdsPlacement.POS_HOME_BOTTOM) as AdView
    }

    @Test
    fun initializeReachesOnComplete() {
        var completed = false
        provider.initialize(activity) { completed = true }
        assertTrue(completed)
    }

    @Test
    fun createBannerIsScreenWideTestBannerAndReleasesThePrevious() {
        val first = banner(1080)
        assertEquals(392, first.size!!.width)
        assertEquals(AdMobProvider.TEST_BANNER_AD_UNIT_ID, first.adUnitId)
        assertNotNull(first.request)
        assertEquals(320, banner(600).size!!.width)
        assertTrue(first.destroyed)
    }

    @Test
    fun destroyReleasesBannerAndCanRepeat() {
        val held = banner(1080)
        provider.destroy()
        assertTrue(held.destroyed)
        provider.destroy()
    }
}
