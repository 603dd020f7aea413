package kotlinx.android.synthetic.main.activity_search_schedule

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ca.valvinor.torontowastewizard.R

/**
 * The views of activity_search_schedule.xml as properties of the Activity that shows it, as the Kotlin
 * Android Extensions plugin generated them: each looks its view up by id.
 */
val Activity.search_bar_edit_text: EditText
    get() = findViewById(R.id.search_bar_edit_text)

val Activity.search_bar_icon_search: ImageView
    get() = findViewById(R.id.search_bar_icon_search)

val Activity.search_schedule_clear: ImageView
    get() = findViewById(R.id.search_schedule_clear)

val Activity.search_schedule_progress_bar: ProgressBar
    get() = findViewById(R.id.search_schedule_progress_bar)

val Activity.search_schedule_recycler_view: RecyclerView
    get() = findViewById(R.id.search_schedule_recycler_view)

val Activity.search_schedule_no_address_icon: ImageView
    get() = findViewById(R.id.search_schedule_no_address_icon)

val Activity.search_schedule_no_address_primary: TextView
    get() = findViewById(R.id.search_schedule_no_address_primary)

val Activity.search_schedule_no_address_secondary: TextView
    get() = findViewById(R.id.search_schedule_no_address_secondary)
