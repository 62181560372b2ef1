/*
 * Runs MainActivity through its Robolectric lifecycle and checks three things: the first child of
 * R.id.main is a banner, it uses the test ad unit, and destroying the activity destroys that
 * banner.
 */
package id.bes.kasir

import android.view.ViewGroup
import com.google.android.gms.ads.AdView
import id.bes.kasir.ads.AdMobProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startShowsBannerInMainAndDestroyReleasesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The cast fails the test if the first child is not an AdView.
        val banner = controller.get().requireViewById<ViewGroup>(R.id.main).getChildAt(0) as AdView
        assertEquals(AdMobProvider.TEST_BANNER_AD_UNIT_ID, banner.adUnitId)
        controller.destroy()
        assertTrue(banner.destroyed)
    }
}
