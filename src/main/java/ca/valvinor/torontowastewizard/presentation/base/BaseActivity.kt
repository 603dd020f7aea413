/*
 * Empty abstract AppCompatActivity subclass that serves as a common activity supertype.
 */
package ca.valvinor.torontowastewizard.presentation.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
