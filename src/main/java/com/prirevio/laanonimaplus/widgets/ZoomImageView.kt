package com.prirevio.laanonimaplus.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

object ZoomImageView {

    private const val MAX_ZOOM = 4f

    /**
     * ImageView that zooms with a pinch (up to 4x), pans with a drag while zoomed and goes back to
     * the fitted image on a double tap or when a new bitmap is set.
     */
    class CustomImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : AppCompatImageView(context, attrs, defStyleAttr) {

        private var zoom = 1f
        private val zoomMatrix = Matrix()

        private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val newZoom = (zoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
                val factor = newZoom / zoom
                zoom = newZoom
                zoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
                imageMatrix = zoomMatrix
                return true
            }
        })

        private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (zoom == 1f) return false
                zoomMatrix.postTranslate(-distanceX, -distanceY)
                imageMatrix = zoomMatrix
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                resetZoom()
                return true
            }
        })

        override fun setImageBitmap(bm: Bitmap?) {
            super.setImageBitmap(bm)
            resetZoom()
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            if (scaleType != ScaleType.MATRIX) {
                // Zooming starts from the fitted image as drawn so far.
                zoomMatrix.set(imageMatrix)
                scaleType = ScaleType.MATRIX
            }
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            // While zoomed, the drag pans the page instead of scrolling the list around it.
            parent?.requestDisallowInterceptTouchEvent(zoom > 1f || event.pointerCount > 1)
            return true
        }

        private fun resetZoom() {
            zoom = 1f
            scaleType = ScaleType.FIT_CENTER
        }
    }
}
