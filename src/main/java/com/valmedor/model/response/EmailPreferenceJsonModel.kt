/*
 * Mutable boolean email preference flags, all false by default.
 */
package com.valmedor.model.response

class EmailPreferenceJsonModel {
    var expired: Boolean = false
    var email: Boolean = false
    /**
     * Private flags can be set only by reflection, such as Gson's field binding.
     */
    private var emailPref: Boolean = false
    private var message: Boolean = false
    var newsletter: Boolean = false

    var promotion: Boolean = false
    var wallet: Boolean = false
    var hired: Boolean = false
    var chat: Boolean = false
}
