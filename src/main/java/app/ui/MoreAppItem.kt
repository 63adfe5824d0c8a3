/*
 * Mutable holder; the text fields start null and offline starts false, so new items count as
 * online.
 */
package app.ui

// One app of the more-apps grid; offline items name a bundled drawable, online ones an image URL.
class MoreAppItem {
    var offline = false
    var moreApplicationImg: String? = null
    var moreApplicationTitle: String? = null
    var moreApplicationPlayStore: String? = null
}
