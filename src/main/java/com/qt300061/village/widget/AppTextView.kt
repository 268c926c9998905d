/*
 * Wraps the AppCompat text view in a subclass that adds no behavior.
 */
package com.qt300061.village.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class AppTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
