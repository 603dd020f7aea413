/*
 * Gives the app's RecyclerView view holders a shared open base type.
 */
package ca.valvinor.torontowastewizard.presentation.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
