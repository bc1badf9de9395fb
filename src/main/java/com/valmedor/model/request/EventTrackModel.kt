/*
 * Holds one tracking event as mutable properties, each starting from a placeholder: -1 for most
 * Int fields, "NA" or null for text, and "android" for platform fields. Callers fill in what they
 * know, while the four source and campaign properties reject null or empty input so their values
 * survive partial data.
 */
package com.valmedor.model.request

class EventTrackModel {
    var act: String? = null
    var actdt: String? = null
    var av: String? = null
    var ciso: String? = null
    /**
     * Starts at 0, unlike the other Int fields, which start at -1.
     */
    var id: Int = 0
    var ip: String? = null
    var mod: String? = null
    var te: String? = null
    var utm_action: String? = null
    var utm_content: String? = null
    var utm_context: String? = null
    var pid: String = "163"
    var uid: Int = -1
    var lst: Int = -1
    var st: String? = "NA"
    var dt: String? = "android"

    // The tracking source fields ignore null or empty values and keep their defaults
    var utm_source: String? = "tldflt_an_cmp"
        set(value) {
            // A rejected value leaves whatever was stored before, not necessarily the default:
            // setting "abc" then "" keeps "abc". A blank string such as " " has length 1 and is
            // accepted.
            if (value != null && value.length > 0) {
                field = value
            }
        }
    var utm_campaign: String? = "tldflt_an_cmp"
        set(value) {
            if (value != null && value.length > 0) {
                field = value
            }
        }
    var utm_medium: String? = "TLD5858_TLD5723_RUNT"
        set(value) {
            if (value != null && value.length > 0) {
                field = value
            }
        }
    var pxl: String? = "TLD5858_TLD5723_RUNT"
        set(value) {
            if (value != null && value.length > 0) {
                field = value
            }
        }
    var xbase: String? = "android"
    var userAgent: String? = "NA"
    var referrer: String? = "NA"
    var allparams: String? = "NA"
    var currentpage: String? = "NA"
    var domain: String? = "NA"
    var istest: Int = -1
    var CouponCode: String? = "NA"
    var OfferCode: String? = "NA"
    var OfferType: Int = -1

}
