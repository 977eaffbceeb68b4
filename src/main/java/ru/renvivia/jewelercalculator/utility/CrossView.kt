/*
 * Draws a crosshair: one vertical and one horizontal line through the view's centre, each with its
 * own stroke width, on a view that never keeps a background.
 */
package ru.renvivia.jewelercalculator.utility

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class CrossView(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {
    private val paint: Paint = Paint()
    private var verticalThickness = 10f
    private var horizontalThickness = 10f

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(ContextCompat.getColor(context, android.R.color.transparent))

        val x = width / 2f
        val y = height / 2f

        paint.strokeWidth = verticalThickness
        // The paint's colour is never set, so both lines use Paint's default black.
        canvas.drawLine(x, 0f, x, height.toFloat(), paint)

        paint.strokeWidth = horizontalThickness
        canvas.drawLine(0f, y, width.toFloat(), y, paint)

        super.onDraw(canvas)
    }

    override fun setBackground(background: Drawable?) {
        // Any drawable passed, including one set from XML attributes, is replaced by null.
        super.setBackground(null)
    }

    fun setVerticalThickness(thickness: Float) {
        verticalThickness = thickness
        invalidate()
    }

    fun setHorizontalThickness(thickness: Float) {
        horizontalThickness = thickness
        invalidate()
    }
}
