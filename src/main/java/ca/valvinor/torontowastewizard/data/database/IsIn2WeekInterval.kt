/*
 * Wraps Utils.isIn2WeekInterval as a function value so a stream can filter collection dates with
 * it directly.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.CollectionDate
import ca.valvinor.torontowastewizard.util.Utils

internal object IsIn2WeekInterval : (CollectionDate) -> Boolean {
    override fun invoke(collectionDate: CollectionDate): Boolean {
        return Utils.isIn2WeekInterval(collectionDate)
    }
}
