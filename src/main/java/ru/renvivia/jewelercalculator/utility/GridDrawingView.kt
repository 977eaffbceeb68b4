/*
 * Fills the view with the gridColor background and draws a square grid of 2-pixel gridColor2 lines
 * every 30 pixels, starting from the top-left corner.
 */
package ru.renvivia.jewelercalculator.utility

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ru.renvivia.jewelercalculator.R

class GridDrawingView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private val gridSize = 30
    private val paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Фоновый цвет
        canvas.drawColor(ContextCompat.getColor(context, R.color.gridColor))

        // Цвет линий сетки
        paint.color = ContextCompat.getColor(context, R.color.gridColor2)
        paint.strokeWidth = 2f

        // Рисуем вертикальные линии
        for (i in 0..width step gridSize) {
            canvas.drawLine(i.toFloat(), 0f, i.toFloat(), height.toFloat(), paint)
        }

        // Рисуем горизонтальные линии
        for (i in 0..height step gridSize) {
            canvas.drawLine(0f, i.toFloat(), width.toFloat(), i.toFloat(), paint)
        }
    }
}
