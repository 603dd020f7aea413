@file:JvmName("DropOffDepotAcceptedCategoryKt")

package ca.valvinor.torontowastewizard.data.enums

/**
 * Top-level constant that Java callers reach as
 * DropOffDepotAcceptedCategoryKt.DropOffDufferinName.
 */
const val DropOffDufferinName = "Dufferin"
