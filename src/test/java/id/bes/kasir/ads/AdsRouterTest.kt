/*
 * Checks how AdsRouter chooses among providers using a fake that stores its init callback, counts
 * destroy calls and can be made to throw. It covers initialization, fallback banners, changing the
 * routing and teardown.
 */
package id.bes.kasir.ads

import android.app.Activity
import android.view.View
import id.bes.kasir.ads.AdsProviderId.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsRouterTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * With fails set, createBanner and destroy throw, and destroy counts the call before throwing.
     */
    private class Fake(val banner: View? = null, val fails: Boolean = false) : AdsProvider {
        override val providerId = "FAKE"
        var onComplete: (() -> Unit)? = null
        var destroyed = 0

        override fun initialize(activity: Activity, onComplete: () -> Unit) {
            this.onComplete = onComplete
        }

        override fun createBanner(activity: Activity, placement: AdsPlacement) = if (fails) error("fails") else banner

        override fun destroy() {
            destroyed++
            if (fails) error("fails")
        }
    }

    private fun banner(router: AdsRouter) = router.createBanner(activity, AdsPlacement.POS_HOME_BOTTOM)

    @Test
    fun initializeOnlyPrimaryOrCompletesAtOnce() {
        val primary = Fake()
        val other = Fake()
        val onComplete = {}
        AdsRouter(mapOf(ADMOB to primary, BES_ADS to other), ADMOB).initialize(activity, onComplete)
        assertSame(onComplete, primary.onComplete)
        assertNull(other.onComplete)
        var completed = false
        // When no primary is named, onComplete is expected to run at once.
        AdsRouter(mapOf(ADMOB to primary)).initialize(activity) { completed = true }
        assertTrue(completed)
    }

    @Test
    fun createBannerFallsBackOnNullOrThrow() {
        val fallback = Fake(View(activity))
        val primary = Fake(View(activity))
        // A primary that returns null or throws should give the fallback's banner, and a primary
        // with a banner wins.
        for ((first, expected) in listOf(Fake() to fallback, Fake(fails = true) to fallback, primary to primary)) {
            assertSame(expected.banner, banner(AdsRouter(mapOf(ADMOB to first, BES_ADS to fallback), ADMOB, BES_ADS)))
        }
        // BES_ADS is named as fallback but has no entry in the map, so the expected result is
        // null.
        assertNull(banner(AdsRouter(mapOf(ADMOB to Fake()), ADMOB, BES_ADS)))
    }

    @Test
    fun setRoutingChangesPrimaryAndFallback() {
        val admob = Fake(View(activity))
        val router = AdsRouter(mapOf(ADMOB to admob, BES_ADS to Fake()), fallbackProvider = ADMOB)
        // Naming only a primary leaves no fallback, so the empty BES_ADS fake gives null even
        // though ADMOB was the fallback before.
        router.setRouting(BES_ADS)
        assertNull(banner(router))
        router.setRouting(BES_ADS, ADMOB)
        assertSame(admob.banner, banner(router))
        router.setRouting(ADMOB)
        assertSame(admob.banner, banner(router))
    }

    @Test
    fun destroyEachProviderOnceDespiteFailures() {
        val failing = Fake(fails = true)
        val shared = Fake()
        // The same fake under two keys must be destroyed once, and the throwing one must not stop
        // the rest.
        AdsRouter(mapOf(NONE to failing, ADMOB to shared, BES_ADS to shared)).destroy()
        assertEquals(1, failing.destroyed)
        assertEquals(1, shared.destroyed)
    }
}
