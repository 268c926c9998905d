/*
 * Wraps RecyclerView in a subclass that adds no behavior of its own.
 */
package com.qt300061.village.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

class AppRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)
