/*
 * Appends each date it receives to the shared list and returns the same date unchanged, so one map
 * step both passes dates on and records them for a later reader of that list, such as
 * JustCollectionsDates.
 */
package ca.valvinor.torontowastewizard.data.database

import ca.valvinor.torontowastewizard.data.model.CollectionDate

internal class CollectAndPassThrough(private val collectionsDate: ArrayList<CollectionDate>) :
  (CollectionDate) -> CollectionDate {
  override fun invoke(collectionDate: CollectionDate): CollectionDate {
    collectionsDate.add(collectionDate)
    return collectionDate
  }
}
