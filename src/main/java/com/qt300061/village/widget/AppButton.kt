/*
 * Declares an open subclass of the AppCompat button that adds no behavior.
 */
package com.qt300061.village.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

open class AppButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs)
