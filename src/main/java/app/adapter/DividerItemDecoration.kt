/*
 * Adds a divider between RecyclerView items. The divider drawable comes from the theme's
 * listDivider attribute or from a drawable resource passed to the constructor. getItemOffsets
 * reserves dividerSize pixels below every item. onDraw then draws the drawable into a strip next
 * to each attached child, and orientationMode picks how that strip is laid out. dividerSize starts
 * at 2 px and is replaced by the drawable's intrinsic height only in the resource constructor.
 */
package app.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

@Suppress("unused")
class DividerItemDecoration : RecyclerView.ItemDecoration {
    /**
     * Theme attribute read once in the primary constructor to get the default divider drawable.
     */
    private val ATTRS = intArrayOf(android.R.attr.listDivider)

    private var orientation: Int

    /**
     * 分割线
     */
    private var divider: Drawable?

    private var context: Context    // 上下文

    /**
     * 分割线高度，默认为2px
     */
    private var dividerSize = 2

    /**
     * Public, so callers can switch the onDraw branch after construction; it starts equal to the
     * validated constructor orientation.
     */
    var orientationMode: Int = 0

    /**
     * 画笔
     */
    private var dividerPaint: Paint? = null

    /**
     * Rejects any orientation other than LinearLayout.VERTICAL or HORIZONTAL. If the theme defines
     * no listDivider, divider stays null and the drawable calls in onDraw do nothing.
     */
    constructor(context: Context, orientation: Int) {
        if (orientation != LinearLayout.VERTICAL && orientation != LinearLayout.HORIZONTAL)
            throw IllegalArgumentException("请输入正确的参数！")
        this.context = context
        this.orientation = orientation
        this.orientationMode = orientation
        val a = context.obtainStyledAttributes(ATTRS)
        divider = a.getDrawable(0)
        // The TypedArray must be recycled once the drawable has been read from it.
        a.recycle()
    }

    constructor(context: Context, orientation: Int, @DrawableRes drawableId: Int) : this(context, orientation) {
        divider = ContextCompat.getDrawable(context, drawableId)
        // Falls back to the current size (2 px) when the resource yields no drawable.
        dividerSize = divider?.intrinsicHeight ?: dividerSize
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Every item, the last one included, gets dividerSize pixels of bottom space whatever the
        // orientation.
        outRect.set(0, 0, 0, dividerSize)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        if (orientationMode == LinearLayout.VERTICAL) {
            val left = parent.paddingTop
            val right = parent.measuredHeight - parent.paddingBottom
            val childSize = parent.childCount
            for (i in 0 until childSize) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // In this branch the variable names swap axes. top and bottom are x positions: for
                // child.right 300, rightMargin 0 and dividerSize 2, the strip spans x 300..302.
                // left and right give y, running over the parent's padded height.
                val top = child.right + params.rightMargin
                val bottom = top + dividerSize
                divider?.setBounds(top, left, bottom, right)
                divider?.draw(c)
                dividerPaint?.let { c.drawRect(top.toFloat(), left.toFloat(), bottom.toFloat(), right.toFloat(), it) }
            }
        } else {
            val left = parent.paddingLeft
            val right = parent.measuredWidth - parent.paddingRight
            val childSize = parent.childCount
            for (i in 0 until childSize) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                // Example: child.bottom 100, bottomMargin 8 and dividerSize 2 give a strip from y
                // 108 to 110 across the padded width.
                val top = child.bottom + params.bottomMargin
                val bottom = top + dividerSize
                divider?.setBounds(left, top, right, bottom)
                divider?.draw(c)
                dividerPaint?.let { c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), it) }
            }
        }
    }
}
