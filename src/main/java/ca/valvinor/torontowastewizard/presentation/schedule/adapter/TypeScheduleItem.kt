/*
 * Integer type codes that the schedule adapter returns and compares to tell header rows from item
 * rows.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.adapter

enum class TypeScheduleItem(val type: Int) {
    HEADER(0),

    ITEM(1)
}
