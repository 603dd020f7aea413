/*
 * Carries a single result field, typed as Rows.
 */
package ca.valvinor.torontowastewizard.data.model

data class AddrCandidatesResponse(
    val result: Rows
)
