/*
 * Draws button text with an optional shadow, top-to-bottom gradient, 180° rotation and custom
 * asset font, all set from XML, and shrinks the text to fit. Text and size changes only mark the
 * view with needsResize. The next onLayout runs autoFitText on the padded area, which steps the
 * size down from the original size, may cut the text with an ellipsis and reports the result to an
 * OnResizeListener. originalTextSize is the size every reset returns to, so internal size changes
 * go through super to leave it alone. onDraw draws the text once, then again with a gradient
 * shader when a gradient is set.
 */
package com.veldazo.mobile.tools.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.TextView;

import com.veldazo.mobile.tools.UiEvents;

import java.util.HashMap;
import java.util.Map;

/**
 * A TextView that can automatically shrink its text size to fit its bounds
 * and draws shadows and gradients. This TextView can only support a single
 * gradient at a time.
 * One must set a shadow color at least to enable shadow mode. Check out
 * {@link com.veldazo.mobile.tools.UiEvents.Styleable#GradientTextView GradientTextView} to set useful shadow and gradient attributes.
 */
public class MagicTextView extends Button {

    /**
     * Only readAttributes sets this or any shadow value, so a view built without a shadow color
     * never draws one.
     */
    private boolean hasShadow;
    private boolean hasGradient;
    private float gradientStart;
    private float gradientStop;
    private int gradientTopColor;
    private int gradientBottomColor;
    private float shadowRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;
    /**
     * When true, both drawing passes are rotated 180° about the view's center.
     */
    private boolean reverseCanvas;
    /**
     * Static, so loaded fonts are shared by every instance in the process and are never removed.
     */
    private static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();


    /**
     * Set by onTextChanged and onSizeChanged and cleared at the end of a completed autoFitText;
     * onLayout refits while it is true.
     */
    private boolean needsResize = false;
    /**
     * 0 or less means no cap in autoFitText. Each resetTextSize replaces it with originalTextSize.
     */
    private float maxTextSize = 0.0f;
    /**
     * In pixels, because autoFitText applies sizes with COMPLEX_UNIT_PX.
     */
    private float minTextSize = 5.0f;
    /**
     * These mirror the spacing passed to setLineSpacing so that both StaticLayouts lay lines out
     * as the view does.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineSpacingExtra = 0.0f;
    private boolean addEllipsis = true;
    private OnResizeListener resizeListener;
    /**
     * In pixels. The public setTextSize overloads update it; resetTextSize and autoFitText change
     * the size through super and leave it as it is.
     */
    private float originalTextSize;

    /**
     * Callback listener for resizing events.
     */
    public interface OnResizeListener
    {

        /**
         * Called after the text has been resized.
         *
         * @param view the text view object with new text size already set
         * @param oldSize the text size before resizing
         * @param newSize the text size after resizing
         */
        public void onResize(TextView view, float oldSize, float newSize);
    }
    /**
     * Chains with null attributes, so a view created in code has no shadow, gradient, custom font
     * or rotation.
     */
    public MagicTextView(Context context) {
        this(context, null);
    }

    public MagicTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MagicTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Read after super so that a size given in XML becomes the original size.
        originalTextSize= getTextSize();
        // Runs after the text size is captured, so XML attributes cannot change originalTextSize.
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // The indices below come from UiEvents.Styleable and point into this array.
            TypedArray a = getContext().obtainStyledAttributes(attrs, UiEvents.Styleable.GradientTextView);

            reverseCanvas = a.getBoolean(UiEvents.Styleable.GradientTextView_reverse_canvas, false);
            // Calls the TypedArray overload in this class, not TextView's setTypeface(Typeface).
            setTypeface(a);

            // Shadow mode is enabled only by a shadow color. The radius and offsets default to 0.
            if (a.hasValue(UiEvents.Styleable.GradientTextView_shadowColor)) {
                hasShadow = true;
                shadowRadius = a.getFloat(UiEvents.Styleable.GradientTextView_shadowRadius, 0.0f);
                shadowDx = a.getFloat(UiEvents.Styleable.GradientTextView_shadowDx, 0.0f);
                shadowDy = a.getFloat(UiEvents.Styleable.GradientTextView_shadowDy, 0.0f);
                shadowColor = a.getColor(UiEvents.Styleable.GradientTextView_shadowColor, Color.BLACK);
            }

            // A gradient needs both colors. Start and stop are fractions of the text size and
            // default to 0 and 1.
            if (a.hasValue(UiEvents.Styleable.GradientTextView_gradientColorTop)
                    && a.hasValue(UiEvents.Styleable.GradientTextView_gradientColorBottom)) {
                hasGradient = true;
                gradientTopColor = a.getColor(UiEvents.Styleable.GradientTextView_gradientColorTop, Color.WHITE);
                gradientBottomColor = a.getColor(UiEvents.Styleable.GradientTextView_gradientColorBottom, Color.WHITE);
                gradientStart = a.getFloat(UiEvents.Styleable.GradientTextView_gradientColorStart, 0.0f);
                gradientStop = a.getFloat(UiEvents.Styleable.GradientTextView_gradientColorStop, 1.0f);
            }
            // Recycled after the last read; the array must not be read afterwards.
            a.recycle();
        }
    }

    /**
     * Loads the asset fonts/<name>.<extension>, so custom_typeface "title" with no extension gives
     * fonts/title.ttf.
     */
    private void setTypeface(TypedArray a) {
        String typefaceName = a.getString(UiEvents.Styleable.GradientTextView_custom_typeface);
        String fileExtension = a.getString(UiEvents.Styleable.GradientTextView_typeface_extension);
        try {
            if (TextUtils.isEmpty(fileExtension)) {
                fileExtension = "ttf";
            }
            // Assets are not loaded in the layout editor. A missing name keeps the default
            // typeface.
            if (!isInEditMode() && typefaceName != null) {
                // The cache is static and keyed by name alone, so a name already loaded with one
                // extension is reused even if another extension is requested.
                Typeface typeface =  typefaceCache.get(typefaceName);
                if (typeface == null) {
                    // A missing or unreadable font file makes this throw, and the catch below logs
                    // it.
                    typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + typefaceName + "." + fileExtension);
                    typefaceCache.put(typefaceName, typeface);
                }
                setTypeface(typeface);

            }
        } catch (Exception e) {
            // A font that fails to load is only logged, and the view keeps its current typeface.
            Log.e("MagicTextView", "Error while setting typeface. typefaceName: " + typefaceName + ", fileExtension: " + fileExtension, e);
        }
    }

    /**
     * The horizontal shadow offset, which onMeasure adds to the measured width.
     */
    public float getCustomShadowDx() {
        return shadowDx;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // Set on every frame because the paint belongs to the view and the steps below change it.
        getPaint().setAntiAlias(true);
        if (hasShadow) {
            // Set again each frame because the gradient pass clears the shadow layer from the same
            // paint.
            getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        }
        // Clears the gradient left on the shared paint by the previous frame, so the first pass
        // draws plain text and the shadow.
        getPaint().setShader(null);

        // First pass: plain text color, plus the shadow when one is set.
        drawWithOrientation(canvas);

        // With a gradient the text is drawn twice: first with the shadow and no shader, then again
        // with the gradient and no shadow. The shadow therefore appears only once, beneath the
        // gradient text.
        if (hasGradient) {

            getPaint().clearShadowLayer();

            // The gradient spans one text size measured up from the view's bottom edge. With
            // height 100, text size 40, start 0 and stop 1, it runs from y=60 to y=100.
            float topOfText = getHeight() - getTextSize();
            float gradientStartY = topOfText + (getTextSize() * gradientStart);
            float gradientStopY = topOfText + (getTextSize() * gradientStop);
            // Equal start and stop fractions would put both gradient points at the same y, so the
            // stop point is moved 0.001 lower. With start 0.5, stop 0.5, height 100 and size 40,
            // both are 80, and stop becomes 80.001.
            if (gradientStartY == gradientStopY) {
                gradientStopY += 0.001;
            }

            // CLAMP keeps the top color above the start point and the bottom color below the stop
            // point. A null positions array spreads the two colors evenly between them.
            getPaint().setShader(new LinearGradient(0, gradientStartY, 0, gradientStopY,
                    new int[]{gradientTopColor, gradientBottomColor}, null, Shader.TileMode.CLAMP));

            // Second pass: draws over the first pass, so only the shadow from the first pass
            // remains visible around the gradient text.
            drawWithOrientation(canvas);
        }
    }

    /**
     * Shared by both passes so that the rotation applies to each.
     */
    private void drawWithOrientation(Canvas canvas) {
        if (reverseCanvas) {
            // The save/restore pair keeps the 180° rotation from carrying into the gradient pass
            // or into later drawing.
            canvas.save();

            float py = getHeight() / 2f;
            // Rotating about the center turns the text upside down within the same bounds.
            canvas.rotate(180, getWidth() / 2f, py);
            super.onDraw(canvas);

            canvas.restore();
        } else {
            // Button's own drawing uses whatever shadow and shader are on the paint at this point.
            super.onDraw(canvas);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int before, final int after) {

        // Each text change starts again from the original size, so shorter text can grow back. The
        // fitting itself waits for the next layout.
        this.needsResize = true;
        // This also resets maxTextSize, so a setMaxTextSize value lasts only until the next text
        // change.
        resetTextSize();
    }

    /**
     * Flags the text for resizing when the view size changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Resizing happens in the next onLayout, not here.
        if (w != oldw || h != oldh) {
            this.needsResize = true;
        }
    }
    /**
     * Set the OnResizeListener for this view.
     *
     * @param listener the OnResizeListener instance
     */
    public void setOnResizeListener(OnResizeListener listener)
    {
        // Replaces any earlier listener; null stops the notifications.
        resizeListener = listener;
    }
    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(size);
        // getTextSize returns pixels after unit conversion, so 20 sp at a scale of 2 is stored as
        // 40.
        originalTextSize = getTextSize();
    }

    /**
     * Override the set text size to update our internal reference values
     */
    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Stores the converted pixel size, for any unit.
        originalTextSize = getTextSize();
    }

    /**
     * Override the set line spacing to update our internal reference values
     */
    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Kept because the StaticLayouts used for measuring must use the same spacing as the view.
        lineSpacingMultiplier = mult;
        lineSpacingExtra = add;
    }
    public void setMaxTextSize(float maxTextSize)
    {
        this.maxTextSize = maxTextSize;
        // Requests a layout pass and a redraw. The fit runs in onLayout only when the bounds
        // changed or needsResize is set.
        requestLayout();
        invalidate();
    }
    /**
     * Set the lower text size limit and invalidate the view
     *
     * @param minTextSize the lower text size limit
     */
    public void setMinTextSize(float minTextSize)
    {
        // As with setMaxTextSize, any refit waits for onLayout.
        this.minTextSize = minTextSize;
        requestLayout();
        invalidate();
    }

    /**
     * @return the current maximum text size for the MagicTextView.
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * @return the current minimum text size for the MagicTextView.
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Returns whether or not this MagicTextView will ellipsize text if the
     * min textSize is met and the given text exceeds the MagicTextView bounds.
     *
     * @return true if this MagicTextView will add an ellipsis to text that
     * cannot be made to fit in the bounds of the given MagicTextView, even at
     * the lowest text size. False otherwise.
     */
    public boolean getAddEllipsis()
    {
        return addEllipsis;
    }
    /**
     * Set whether or not this MagicTextView will ellipsize text if the min
     * textSize is met and the given text exceeds the MagicTextView bounds.
     *
     * @param addEllipsis true if this MagicTextView should add an ellipsis to
     * text that cannot be made to fit in the bounds of the given
     * MagicTextView, even at the lowest text size. False otherwise.
     */
    public void setAddEllipsis(boolean addEllipsis)
    {
        this.addEllipsis = addEllipsis;
    }

    /**
     * Resets the text size back to the original size and uses it as the maximum size.
     */
    public void resetTextSize()
    {
        // Calls super so the override does not also rewrite originalTextSize. A non-positive
        // original size leaves everything as it is.
        if (originalTextSize > 0)
        {
            // The pixel unit is needed because originalTextSize is already in pixels.
            // setTextSize(float) would read it as sp and scale it again.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            // Every reset replaces any value set through setMaxTextSize with the original size.
            maxTextSize = originalTextSize;
        }
    }

    /**
     * Re-size the font so the specified text fits in the text box
     * assuming the text box is the specified width.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // changed is true when the bounds moved or resized. needsResize covers text changes within
        // the same bounds.
        if (changed || needsResize) {
            // Compound paddings include drawables, so the fit uses only the area left for the text
            // itself.
            int widthLimit = (right - left) - getCompoundPaddingLeft()
                    - getCompoundPaddingRight();
            int heightLimit = (bottom - top) - getCompoundPaddingBottom()
                    - getCompoundPaddingTop();
            // Fitted before super.onLayout, so the text is laid out at the fitted size.
            autoFitText(widthLimit, heightLimit);
        }
        // Always called, whether or not a fit ran.
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The base measurement runs first; the shadow offset is then added to its result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Widens and heightens the view by the shadow offset. The cast truncates, so 100 + 2.7
        // gives 102, and a negative offset shrinks the view.
        setMeasuredDimension(
                (int) (getMeasuredWidth() + shadowDx),
                (int) (getMeasuredHeight() + shadowDy)
        );
    }
    /**
     * Resize text after measuring
     */
    public void autoFitText(int width, int height)
    {
        // If text is empty or the bounds are empty, exit.
        CharSequence text = getText();
        // An empty text, non-positive bounds or no original size leaves the text size and the
        // needsResize flag unchanged.
        if (text == null || text.length() == 0 || height <= 0 || width <= 0 || originalTextSize == 0) {
            return;
        }

        // Saved so the listener receives the size before the fit.
        float oldTextSize = getPaint().getTextSize();
        // A maxTextSize of 0 or less means there is no cap, so the original size is the starting
        // point.
        float curTextSize = maxTextSize > 0 ? Math.min(originalTextSize, maxTextSize) : originalTextSize;

        // The first measurement uses the starting size; when it already fits, the loop below is
        // skipped.
        int textHeight = measureTextHeight(text, getPaint(), width, curTextSize);
        // Shrinks 2 px per step and never goes below minTextSize. From 30 with a minimum of 5, it
        // tries 28, 26, … 6, then 5.
        while (textHeight > height && curTextSize > minTextSize)
        {
            curTextSize = Math.max(curTextSize - 2,  minTextSize );
            // Each trial size is measured on a fresh layout at the same width.
            textHeight = measureTextHeight(text, getPaint(), width, curTextSize);
        }
        // Ellipsizing happens only when even the minimum size still overflows the height.
        if (addEllipsis && (curTextSize == minTextSize) && textHeight > height)
        {
            // Make sure the text width fits in the textview horizontally,
            // and if not then chop off characters and add an ellipsis to the end.
            TextPaint tempPaint = new TextPaint(getPaint());
            // A copy, so measuring for the ellipsis leaves the view's own paint unchanged.
            tempPaint.setTextSize(curTextSize);
            // Built with includePad false, unlike the measuring layout, so line positions exclude
            // the extra font padding.
            StaticLayout tempLayout = new StaticLayout(text, tempPaint, width, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra , false);

            // A layout with no lines leaves the text as it is; the fitted size is still applied
            // below.
            if (tempLayout.getLineCount() > 0)
            {
                // Take the line before the one at the bottom of the view as the last visible line.
                int lastLine = tempLayout.getLineForVertical(height) - 1;

                // If even the first line is cut off by the bottom of the view then there is nothing to show.
                if (lastLine < 0)
                {
                    // Clearing the text also runs onTextChanged, which sets needsResize and resets
                    // the size before the fitted size is applied below.
                    setText("");
                }
                else
                {
                    int lineStart = tempLayout.getLineStart(lastLine);
                    int lineEnd = tempLayout.getLineEnd(lastLine);
                    float lineWidth = tempLayout.getLineWidth(lastLine);
                    // The ellipsis is measured at the minimum size, the same size the line is
                    // measured at.
                    float ellipsisWidth = tempPaint.measureText("...");
                    // Trim characters until the line plus the ellipsis fits in the width
                    while (width < lineWidth + ellipsisWidth)
                    {
                        // Each pass moves the cut one character back and measures the line from
                        // lineStart again.
                        lineEnd--;
                        lineWidth = tempPaint.measureText(text.subSequence(lineStart, lineEnd + 1).toString());
                    }
                    // setText triggers onTextChanged, which resets the size to originalTextSize.
                    // The setTextSize call below must come afterwards so the fitted size wins.
                    setText(text.subSequence(0, lineEnd) + "...");
                }
            }
        }

        // Finally, set the paint font size back. Calls super so the fitted size does not become
        // the original size that later text grows back to.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, curTextSize);
        // Force the stored line spacing and invalidate the layout as a side effect
        setLineSpacing(lineSpacingExtra, lineSpacingMultiplier);
        // Notify the listener if registered
        if (resizeListener != null)
        {
            // Notified after the new size is applied, so the view already shows newSize.
            resizeListener.onResize(this, oldTextSize, curTextSize);
        }
        // Reset force resize flag
        needsResize = false;
    }

    /**
     * Measures the height of the given text laid out at the given width
     * and text size.
     *
     * @param text the text to measure
     * @param originalTextPaint the paint to copy
     * @param targetWidth the layout width
     * @param textSize the text size to measure with
     * @return the measured height
     */
    private int measureTextHeight(CharSequence text, TextPaint originalTextPaint, int targetWidth, float textSize)
    {
        // Trial sizes are set on a copy, so measuring never changes the view's own paint.
        TextPaint tp = new TextPaint(originalTextPaint);
        // Trial sizes are always in pixels.
        tp.setTextSize(textSize);
        // includePad is true here, so the measured height includes the font's top and bottom
        // padding.
        StaticLayout measuringLayout = new StaticLayout(text, tp, targetWidth, Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, lineSpacingExtra, true);
        // The full height of every line at this width; autoFitText compares it with the available
        // height.
        return measuringLayout.getHeight();
    }
}
