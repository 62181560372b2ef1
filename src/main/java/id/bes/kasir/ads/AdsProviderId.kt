/*
 * Keys by which the router looks up a provider in its map.
 */
package id.bes.kasir.ads

enum class AdsProviderId {
    ADMOB,
    BES_ADS,
    NONE
}
