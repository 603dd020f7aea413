/*
 * Shows one bin-instruction string in a list row and turns a placeholder phrase into a tappable
 * link when the instruction matches one entry of the garbage-bin instructions array. create
 * inflates the row layout. bind finds the TextView, enables link handling and sets the text.
 * getClickableSpan returns null when there is no match, so bind falls back to the plain string.
 */
package ca.valvinor.torontowastewizard.presentation.schedule.bininstruction.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import ca.valvinor.torontowastewizard.R
import ca.valvinor.torontowastewizard.presentation.base.BaseViewHolder

class BinInstructionViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        fun create(parent: ViewGroup): BinInstructionViewHolder {

            return BinInstructionViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_bin_instruction, parent, false)
            )
        }
    }

    fun bind(instruction: String) {
        val instructionTextView =
            itemView.findViewById<TextView>(R.id.item_bin_instruction_text_view).apply {
                // Without LinkMovementMethod a ClickableSpan is drawn but never receives taps.
                movementMethod = LinkMovementMethod.getInstance()
            }
        val context = instructionTextView.context
        val clickableSpan = getClickableSpan(context, instruction)
        instructionTextView.text = clickableSpan ?: instruction
    }

    private fun getClickableSpan(context: Context, instruction: String): Spannable? {
        val binInstructions = context.resources.getStringArray(R.array.bin_instructions_garbage_bin_instructions)
        // Only the fifth array entry (index 4) triggers a link. The size check keeps an array of
        // four or fewer items from going out of bounds.
        if (binInstructions.size > 4 && instruction.contains(binInstructions[4])) {
            val placeholder = context.getString(R.string.garbage_tags_placeholder)
            val garbageTagUrl = context.getString(R.string.garbage_tags_url)
            // The span covers the first occurrence of the placeholder. For example, a 10-character
            // placeholder found at index 25 gives a span from 25 to 35.
            val start = instruction.indexOf(placeholder)
            val end = start + placeholder.length

            val spannableString = SpannableString(instruction)
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL opens in whichever app handles ACTION_VIEW for it.
                    val intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(garbageTagUrl) }
                    context.startActivity(intent)
                }
            }

            // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            return spannableString
        }

        return null
    }
}
