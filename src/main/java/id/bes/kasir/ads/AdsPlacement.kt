/*
 * Names the ad slots, each with a string id equal to its name.
 */
package id.bes.kasir.ads

enum class AdsPlacement(val placementId: String) {
    POS_HOME_BOTTOM("POS_HOME_BOTTOM")
}
