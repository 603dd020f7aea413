package kotlinx.android.synthetic.main.item_contact.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ca.valvinor.torontowastewizard.R

/**
 * The views of item_contact.xml as properties of a View inflated from it, as the Kotlin
 * Android Extensions plugin generated them: each looks its view up by id.
 */
val View.contact_title: TextView
    get() = findViewById(R.id.contact_title)

val View.contact_detail: LinearLayout
    get() = findViewById(R.id.contact_detail)
