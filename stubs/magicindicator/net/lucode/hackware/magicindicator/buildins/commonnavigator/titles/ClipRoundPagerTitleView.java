// Stand-in for a MagicIndicator clip title (ClipRoundPagerTitleView): a rounded tab that shows
// its text on a plain background, and on a gradient in the clip colour when selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipRoundPagerTitleView extends View implements IPagerTitleView {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private String text = "";
    private int textColor;
    private int clipColor;
    private int bgColor;
    private LinearGradient linearGradient;
    private boolean selected;
    private final int padding;
    private final int margin;

    public ClipRoundPagerTitleView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        padding = (int) (14 * density);
        margin = (int) (4 * density);
        textPaint.setTextSize(13 * density);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        requestLayout();
    }

    public void setTextSize(float textSizePx) {
        textPaint.setTextSize(textSizePx);
        requestLayout();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setLinearGradient(LinearGradient linearGradient) {
        this.linearGradient = linearGradient;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) textPaint.measureText(text) + 2 * padding + 2 * margin;
        int height = (int) (textPaint.descent() - textPaint.ascent()) + padding;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float textHeight = textPaint.descent() - textPaint.ascent();
        float top = (getHeight() - textHeight - padding) / 2f;
        rect.set(margin, Math.max(0, top), getWidth() - margin, Math.min(getHeight(), getHeight() - top));
        float radius = rect.height() / 2f;
        if (selected && linearGradient != null) {
            bgPaint.setShader(linearGradient);
        } else {
            bgPaint.setShader(null);
            bgPaint.setColor(bgColor);
        }
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        textPaint.setColor(selected ? clipColor : textColor);
        float x = (getWidth() - textPaint.measureText(text)) / 2f;
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        invalidate();
    }
}
