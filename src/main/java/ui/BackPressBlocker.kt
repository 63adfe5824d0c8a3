/*
 * Passes enabled to b.j_2 and overrides a with an empty body.
 */
package ui

// The more-apps dialog's back callback: it takes the back press, so the dialog closes only
// through its buttons.
class BackPressBlocker(enabled: Boolean) : b.j_2(enabled) {
    override fun a() {}
}
