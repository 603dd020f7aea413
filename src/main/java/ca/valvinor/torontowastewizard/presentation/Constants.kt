/*
 * Holds shared compile-time constants in one singleton object: string keys, two integer
 * identifiers, and human-readable labels grouped under the Analytics comment. Each is a const val,
 * so its value is inlined wherever it is used, and changing a value needs every caller to be
 * rebuilt.
 */
package ca.valvinor.torontowastewizard.presentation

object Constants {
    /**
     * Each of these four string values is identical to its constant's name, so renaming a constant
     * without changing its value keeps the key the same.
     */
    const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
    const val EXTRA_IS_FROM_COLLECTION_SCHEDULE = "EXTRA_IS_FROM_COLLECTION_SCHEDULE"
    const val EXTRA_NOTIF_CLICKED = "EXTRA_NOTIF_CLICKED"
    const val DISPLAY_SET_DEFAULT_ADDRESS = "DISPLAY_SET_DEFAULT_ADDRESS"

    /**
     * Plain integer identifiers, 101 and 777, that carry no meaning beyond their values.
     */
    const val PERMISSIONS_REQUEST_RECEIVE_BOOT_COMPLETED = 101
    const val REMINDER_JOB_ID = 777

    // Analytics
    const val SCREEN = "Screen"
    const val SCREEN_HOME = "Home"
    const val SCREEN_COLLECTION_SCHEDULE = "Collection Schedule"
    const val SCREEN_SETTINGS = "Settings"
    const val SCREEN_ITEM_DETAILS = "Wizard item details"
    const val SCREEN_TERMS = "Terms of service"
    const val SCREEN_PRIVACY = "Privacy statement"
    const val SCREEN_ADDRESS_SEARCH = "Address Search"
    const val SCREEN_SET_REMINDER = "Set reminder"
    const val SCREEN_ACCEPTED_ITEM = "Accepted items"
    const val SCREEN_DROP_OFF = "Drop Off"
    const val SCREEN_DEPOT_DETAILS = "Depot details"
    const val SCREEN_DONATION_CENTER = "Donation center"
    const val SCREEN_DONATION_CENTER_DETAILS = "Donation center details"
    const val SCREEN_FEEDBACK = "Feedback"
    const val SCREEN_CONTACT_US = "Contact Us"

    const val LOADED_SCREEN = "Loaded a screen"
    const val LOOKED_UP_COLLECTION_SCHEDULE = "Looked up collection schedule"
    const val LOOKED_UP_WASTE_WIZARD = "Looked up Waste Wizard item"
    const val CREATED_A_REMINDER = "Created a reminder"

    const val SEARCH_TERM = "Search Term"
    const val WASTE_TYPE = "Waste Type"
    const val SUCCESSFUL = "Successful"

    const val SERVICE_CHANGES = "Service Changes"
    const val SERVICE_CHANGES_SUBSCRIBED = "Service changes subscribed"
}
