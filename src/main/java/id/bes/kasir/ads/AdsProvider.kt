/*
 * Contract each ad network implements: set up once, build banners per placement, release them.
 */
package id.bes.kasir.ads

import android.app.Activity
import android.view.View

interface AdsProvider {
    val providerId: String
    fun initialize(activity: Activity, onComplete: () -> Unit = {})
    fun createBanner(activity: Activity, placement: AdsPlacement): View?
    fun destroy()
}
