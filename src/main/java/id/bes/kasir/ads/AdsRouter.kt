/*
 * Routes ad calls to providers held in a map keyed by AdsProviderId. initialize and createBanner
 * go to the primary provider. A banner request falls back to the second provider when the primary
 * returns null or throws. setRouting may change both choices between calls, and destroy releases
 * every distinct provider.
 */
package id.bes.kasir.ads

import android.app.Activity
import android.view.View

class AdsRouter(
    private val providers: Map<AdsProviderId, AdsProvider>,
    private var primaryProvider: AdsProviderId = AdsProviderId.NONE,
    private var fallbackProvider: AdsProviderId = AdsProviderId.NONE
) {
    fun initialize(activity: Activity, onComplete: () -> Unit = {}) {
        // When no provider is mapped for the primary, onComplete runs at once so the caller is not
        // left waiting.
        providers[primaryProvider]?.initialize(activity, onComplete) ?: onComplete()
    }

    fun createBanner(activity: Activity, placement: AdsPlacement): View? {
        var adView: View? = null
        
        // Try primary
        try {
            adView = providers[primaryProvider]?.createBanner(activity, placement)
        } catch (e: Exception) { /* ignore */ }
        
        if (adView != null) return adView
        
        // Try fallback if primary fails
        try {
            adView = providers[fallbackProvider]?.createBanner(activity, placement)
        } catch (e: Exception) { /* ignore */ }
        
        return adView
    }

    fun setRouting(primary: AdsProviderId, fallback: AdsProviderId = AdsProviderId.NONE) {
        this.primaryProvider = primary
        this.fallbackProvider = fallback
    }

    fun destroy() {
        providers.values.distinct().forEach { 
            try { it.destroy() } catch (e: Exception) { /* ignore */ }
        }
    }
}
