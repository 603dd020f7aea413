package kotlinx.android.synthetic.main.activity_contact

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R

/**
 * The views of activity_contact.xml as properties of the Activity that shows it, as the Kotlin
 * Android Extensions plugin generated them: each looks its view up by id.
 */
val Activity.action_bar_back: ImageView
    get() = findViewById(R.id.action_bar_back)

val Activity.action_bar_title: TextView
    get() = findViewById(R.id.action_bar_title)

val Activity.contact_list: RecyclerView
    get() = findViewById(R.id.contact_list)

val Activity.version_name_text_view: TextView
    get() = findViewById(R.id.version_name_text_view)
