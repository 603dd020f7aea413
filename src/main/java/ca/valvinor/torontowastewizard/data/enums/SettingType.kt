/*
 * Lists the settings menu entries, each with an id from 1 to 5, an icon and a title string, and
 * has no lookup by id.
 */
package ca.valvinor.torontowastewizard.data.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ca.valvinor.torontowastewizard.R

enum class SettingType(val id: Int, @DrawableRes val iconRes: Int, @StringRes val nameRes: Int) {
    FEEDBACK(1, R.drawable.vc_feedback, R.string.feedback_title),
    CONTACT_US(2, R.drawable.vc_contact, R.string.contact_title),
    TERMS_OF_SERVICE(3, R.drawable.vc_terms, R.string.terms_title),
    PRIVACY_STATEMENT(4, R.drawable.vc_privacy, R.string.privacy_title),
    TUTORIAL(5, R.drawable.vc_replay, R.string.tutorial_title)
}
