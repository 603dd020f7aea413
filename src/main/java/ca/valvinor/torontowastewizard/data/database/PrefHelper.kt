/*
 * Wraps one SharedPreferences store with typed getters and setters for tutorial and reminder
 * flags, an API version string, a notification timestamp, and six data sets that each pair a
 * stored version number with a refresh flag. A version setter raises its flag only when the number
 * changes. Callers read that flag, reload the data, then reset the flag. Every preference change
 * is pushed as its key into a BehaviorProcessor. The notification observable filters that stream
 * for its own key and re-reads the stored timestamp.
 */
package ca.valvinor.torontowastewizard.data.database

import android.content.SharedPreferences

import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor

class PrefHelper(private val pref: SharedPreferences) {

    /**
     * Each data set uses one version key and one flag key; renaming a key leaves values saved
     * under the old name unread.
     */
    companion object {
        private const val KEY_TUTORIAL_SHOWN = "tutorial_shown"
        private const val KEY_REMINDER_NOTIFICATION_SHOWN = "notification_shown"
        private const val KEY_API_VERSION = "api_version"
        private const val KEY_WASTE_ITEM_DATA_VERSION = "waste_item_data_version"
        private const val KEY_REFRESH_WASTE_ITEM_DATA_FLAG = "refresh_waste_item_data_flag"
        private const val KEY_DROP_OFF_DEPOT_DATA_VERSION = "drop_off_depot_data_version"
        private const val KEY_REFRESH_DROP_OFF_DEPOT_DATA_FLAG = "refresh_drop_off_depot_data_flag"
        private const val KEY_DONATION_CENTER_DATA_VERSION = "donation_center_data_version"
        private const val KEY_REFRESH_DONATION_CENTER_DATA_FLAG = "refresh_donation_center_data_flag"
        private const val KEY_CONTACT_DATA_VERSION = "contact_data_version"
        private const val KEY_REFRESH_CONTACT_DATA_FLAG = "refresh_contact_data_flag"
        private const val KEY_PRIVACY_DATA_VERSION = "privacy_data_version"
        private const val KEY_REFRESH_PRIVACY_DATA_FLAG = "refresh_privacy_data_flag"
        private const val KEY_TERMS_DATA_VERSION = "terms_data_version"
        private const val KEY_REFRESH_TERMS_DATA_FLAG = "refresh_terms_data_flag"
        private const val KEY_NOTIFICATIONS_LAST_VIEWED = "notifications_last_viewed"
    }

    /**
     * apply() updates the in-memory value at once and saves to disk in the background; nothing
     * here sets it back to false.
     */
    fun setTutorialShown() {
        pref.edit()
            .putBoolean(KEY_TUTORIAL_SHOWN, true)
            .apply()
    }

    fun isTutorialShown(): Boolean {
        return pref.getBoolean(KEY_TUTORIAL_SHOWN, false)
    }

    /**
     * Unlike the other setters, this uses commit(), which writes synchronously and returns whether
     * the save succeeded, and that result is passed back to the caller.
     */
    fun setIsReminderNotificationShown(shown: Boolean): Boolean {
        return pref.edit()
            .putBoolean(KEY_REMINDER_NOTIFICATION_SHOWN, shown)
            .commit()
    }

    fun isReminderNotificationShown(): Boolean {
        return pref.getBoolean(KEY_REMINDER_NOTIFICATION_SHOWN, false)
    }

    fun setAPIVersion(string: String) {
        pref.edit().putString(KEY_API_VERSION, string).apply()
    }

    /**
     * Gives "v1.0" both when nothing is stored and when getString returns null, so the result is
     * never null.
     */
    fun getAPIVersion(): String {
        return pref.getString(KEY_API_VERSION, "v1.0") ?: "v1.0"
    }

    /**
     * Writes only when the new version differs from the stored one (0 if none), putting the
     * version and the flag in one editor so both land together. Stored 3 and newVersion 4 gives
     * version 4 with the flag true, and a second call with 4 changes nothing. Passing 0 before any
     * version was stored also sets no flag. The five setters below follow the same pattern.
     */
    fun setWasteItemDataVersion(newVersion: Int) {
        if (newVersion != pref.getInt(KEY_WASTE_ITEM_DATA_VERSION, 0)) {
            pref.edit()
                .putInt(KEY_WASTE_ITEM_DATA_VERSION, newVersion)
                .putBoolean(KEY_REFRESH_WASTE_ITEM_DATA_FLAG, true)
                .apply()
        }
    }

    fun getRefreshWasteItemDataFlag(): Boolean {
        return pref.getBoolean(KEY_REFRESH_WASTE_ITEM_DATA_FLAG, false)
    }

    /**
     * Clears only the flag and keeps the version, so the flag rises again only when a different
     * version arrives.
     */
    fun resetRefreshWasteItemDataFlag() {
        pref.edit()
            .putBoolean(KEY_REFRESH_WASTE_ITEM_DATA_FLAG, false)
            .apply()
    }

    fun setDropOffDepotDataVersion(newVersion: Int) {
        if (newVersion != pref.getInt(KEY_DROP_OFF_DEPOT_DATA_VERSION, 0)) {
            pref.edit()
                .putInt(KEY_DROP_OFF_DEPOT_DATA_VERSION, newVersion)
                .putBoolean(KEY_REFRESH_DROP_OFF_DEPOT_DATA_FLAG, true)
                .apply()
        }
    }

    fun getRefreshDropOffDepotDataFlag(): Boolean {
        return pref.getBoolean(KEY_REFRESH_DROP_OFF_DEPOT_DATA_FLAG, false)
    }

    fun resetRefreshDropOffDepotDataFlag() {
        pref.edit()
            .putBoolean(KEY_REFRESH_DROP_OFF_DEPOT_DATA_FLAG, false)
            .apply()
    }

    fun setDonationCenterDataVersion(newVersion: Int) {
        if (newVersion != pref.getInt(KEY_DONATION_CENTER_DATA_VERSION, 0)) {
            pref.edit()
                .putInt(KEY_DONATION_CENTER_DATA_VERSION, newVersion)
                .putBoolean(KEY_REFRESH_DONATION_CENTER_DATA_FLAG, true)
                .apply()
        }
    }

    fun getRefreshDonationCenterDataFlag(): Boolean {
        return pref.getBoolean(KEY_REFRESH_DONATION_CENTER_DATA_FLAG, false)
    }

    fun resetRefreshDonationCenterDataFlag() {
        pref.edit()
            .putBoolean(KEY_REFRESH_DONATION_CENTER_DATA_FLAG, false)
            .apply()
    }

    fun setContactDataVersion(newVersion: Int) {
        if (newVersion != pref.getInt(KEY_CONTACT_DATA_VERSION, 0)) {
            pref.edit()
                .putInt(KEY_CONTACT_DATA_VERSION, newVersion)
                .putBoolean(KEY_REFRESH_CONTACT_DATA_FLAG, true)
                .apply()
        }
    }

    fun getRefreshContactDataFlag(): Boolean {
        return pref.getBoolean(KEY_REFRESH_CONTACT_DATA_FLAG, false)
    }

    fun resetRefreshContactDataFlag() {
        pref.edit()
            .putBoolean(KEY_REFRESH_CONTACT_DATA_FLAG, false)
            .apply()
    }

    fun setPrivacyDataVersion(newVersion: Int) {
        if (newVersion != pref.getInt(KEY_PRIVACY_DATA_VERSION, 0)) {
            pref.edit()
                .putInt(KEY_PRIVACY_DATA_VERSION, newVersion)
                .putBoolean(KEY_REFRESH_PRIVACY_DATA_FLAG, true)
                .apply()
        }
    }

    fun getRefreshPrivacyDataFlag(): Boolean {
        return pref.getBoolean(KEY_REFRESH_PRIVACY_DATA_FLAG, false)
    }

    fun resetRefreshPrivacyDataFlag() {
        pref.edit()
            .putBoolean(KEY_REFRESH_PRIVACY_DATA_FLAG, false)
            .apply()
    }

    fun setTermsDataVersion(newVersion: Int) {
        if (newVersion != pref.getInt(KEY_TERMS_DATA_VERSION, 0)) {
            pref.edit()
                .putInt(KEY_TERMS_DATA_VERSION, newVersion)
                .putBoolean(KEY_REFRESH_TERMS_DATA_FLAG, true)
                .apply()
        }
    }

    fun getRefreshTermsDataFlag(): Boolean {
        return pref.getBoolean(KEY_REFRESH_TERMS_DATA_FLAG, false)
    }

    fun resetRefreshTermsDataFlag() {
        pref.edit()
            .putBoolean(KEY_REFRESH_TERMS_DATA_FLAG, false)
            .apply()
    }

    /**
     * Receives the key of each changed preference and replays the latest key to each new
     * subscriber.
     */
    private val keyProcessor: BehaviorProcessor<String> = BehaviorProcessor.create()

    /**
     * Kept in a field because SharedPreferences holds its listeners weakly, so a listener with no
     * other reference could be collected and stop getting changes.
     */
    private val onKeyChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        keyProcessor.onNext(key)
    }

    /**
     * Kotlin runs initializers and init blocks in textual order, so this must stay below both
     * fields above or it would register a listener that is not yet set.
     */
    init {
        pref.registerOnSharedPreferenceChangeListener(onKeyChangeListener)
    }

    /**
     * Reads 0 when never written. A write fires the listener above, which reaches subscribers of
     * getNotificationLastViewedObservable.
     */
    var notificationLastViewed: Long
        get() = pref.getLong(KEY_NOTIFICATIONS_LAST_VIEWED, 0)
        set(timestamp) {
            pref.edit().putLong(KEY_NOTIFICATIONS_LAST_VIEWED, timestamp).apply()
        }

    /**
     * startWith emits the key once, so a subscriber gets the current value at once. filter drops
     * other keys. map then reads the store at that moment, so after the setter stores 1500 the
     * next item is 1500.
     */
    fun getNotificationLastViewedObservable(): Observable<Long> {
        return keyProcessor.toObservable()
            .startWith(KEY_NOTIFICATIONS_LAST_VIEWED)
            .filter { it == KEY_NOTIFICATIONS_LAST_VIEWED }
            .map { notificationLastViewed }
    }
}
