/*
 * Sets up the main screen, then initializes an ads router that uses AdMob as its only provider
 * and, once that completes, shows a home-bottom banner; onDestroy releases the router's ads.
 */
package id.bes.kasir

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import id.bes.kasir.ads.*

class MainActivity : Activity() {
    private val adsRouter = AdsRouter(mapOf(AdsProviderId.ADMOB to AdMobProvider()), AdsProviderId.ADMOB)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adsRouter.initialize(this) {
            // A null banner adds nothing, and R.id.main is looked up only in the callback, after
            // setContentView has inflated it.
            adsRouter.createBanner(this, AdsPlacement.POS_HOME_BOTTOM)?.let {
                requireViewById<ViewGroup>(R.id.main).addView(it)
            }
        }
    }

    override fun onDestroy() {
        adsRouter.destroy()
        super.onDestroy()
    }
}
