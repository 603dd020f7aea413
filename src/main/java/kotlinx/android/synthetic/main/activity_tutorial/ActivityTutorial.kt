package kotlinx.android.synthetic.main.activity_tutorial

import android.app.Activity
import android.widget.Button
import androidx.viewpager.widget.ViewPager
import ca.valvinor.torontowastewizard.R
import me.relex.circleindicator.CircleIndicator

/**
 * The views of activity_tutorial.xml as properties of the Activity that shows it, as the Kotlin
 * Android Extensions plugin generated them: each looks its view up by id.
 */
val Activity.tutorial_view_pager: ViewPager
    get() = findViewById(R.id.tutorial_view_pager)

val Activity.tutorial_skip: Button
    get() = findViewById(R.id.tutorial_skip)

val Activity.tutorial_next: Button
    get() = findViewById(R.id.tutorial_next)

val Activity.tutorial_page_indicator: CircleIndicator
    get() = findViewById(R.id.tutorial_page_indicator)
