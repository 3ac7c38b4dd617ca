/*
 * Compound row that inflates view_linear_item into itself and fills a logo, a title, an info text
 * and an arrow from XML attributes. Construction reads any attributes into fields, inflates the
 * layout, then applies the fields to the found views, in that order. A part whose resource id is
 * -1 or whose text is empty is set INVISIBLE. Built without attributes, all four parts end up
 * hidden and no background is set. The child views are public so callers can change them after
 * construction.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

/**
 * a linear item formate as
 * <p>
 * ______________________
 *  img  txt   txt  > 
 * ______________________
 */
public class LinearItemView extends LinearLayout {

    public RelativeLayout linear;
    public ImageView imgLogo;
    public TextView txtTitle;
    public TextView txtInfo;
    public ImageView imgArrow;

    private String title;
    private String info;

    /**
     * -1 means no logo, and applyAttributes then hides the image. arrowId and linearBackground use
     * the same convention.
     */
    private int imgLogoId = -1;
    /**
     * 图标边界
     */
    private int marginLogoTop = 0, marginLogoLeft = 0, marginLogoRight = 0, marginLogoBottom = 0;

    /**
     * 标题样式
     */
    private int titleColor = Color.BLACK, titleSize = 28;

    /**
     * 标题边界
     */
    private int marginTitleTop = 0, marginTitleLeft = 0, marginTitleRight = 0, marginTitleBottom = 0;


    /**
     * 描述样式
     */
    private int infoColor = Color.BLACK, infoSize = 28;

    /**
     * 描述边界
     */
    private int marginInfoTop = 0, marginInfoLeft = 0, marginInfoRight = 0, marginInfoBottom = 0;


    private int arrowId = -1;

    /**
     * 指引边界
     */
    private int marginArrowTop = 0, marginArrowLeft = 0, marginArrowRight = 0, marginArrowBottom = 0;

    /**
     * 上下左右的间距
     */
    private int allPadding = 10;

    private int linearBackground = -1;

    public LinearItemView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    /**
     * Sets the background on the inner linear_base layout, not on this view, replacing the one
     * applied at construction.
     */
    public void setLinearBackground(int res) {
        linear.setBackgroundResource(res);
    }

    public LinearItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // A null context returns before inflation, which leaves every view field null.
        if (context == null) return;

        if (attrs != null) {
            // Values are read by numeric index into R.styleable.LinearItemView, so each index must
            // match that styleable's entry order. Reordering its attributes would shift every read
            // below.
            final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LinearItemView);

            imgLogoId = typedArray.getResourceId(12, -1);
            // Top and bottom margins default to 14dp and left and right margins to 0. The title,
            // info and arrow margins follow the same pattern.
            marginLogoTop = typedArray.getDimensionPixelSize(11, DensityUtils.dpToPixelSize(context, 14.0f));
            marginLogoLeft = typedArray.getDimensionPixelSize(9, 0);
            marginLogoRight = typedArray.getDimensionPixelSize(10, 0);
            marginLogoBottom = typedArray.getDimensionPixelSize(8, DensityUtils.dpToPixelSize(context, 14.0f));

            titleColor = typedArray.getColor(24, Color.BLACK);
            // Sizes are stored as pixels, for example 14dp at density 3 gives 42px.
            titleSize = typedArray.getDimensionPixelSize(25, DensityUtils.dpToPixelSize(context, 14.0f));
            title = typedArray.getString(23);
            marginTitleTop = typedArray.getDimensionPixelSize(22, DensityUtils.dpToPixelSize(context, 14.0f));
            marginTitleLeft = typedArray.getDimensionPixelSize(20, 0);
            marginTitleRight = typedArray.getDimensionPixelSize(21, 0);
            marginTitleBottom = typedArray.getDimensionPixelSize(19, DensityUtils.dpToPixelSize(context, 14.0f));

            infoColor = typedArray.getColor(6, Color.BLACK);
            infoSize = typedArray.getDimensionPixelSize(7, DensityUtils.dpToPixelSize(context, 14.0f));
            info = typedArray.getString(5);
            marginInfoTop = typedArray.getDimensionPixelSize(4, DensityUtils.dpToPixelSize(context, 14.0f));
            marginInfoLeft = typedArray.getDimensionPixelSize(2, 0);
            marginInfoRight = typedArray.getDimensionPixelSize(3, 0);
            marginInfoBottom = typedArray.getDimensionPixelSize(1, DensityUtils.dpToPixelSize(context, 14.0f));

            arrowId = typedArray.getResourceId(18, -1);
            marginArrowTop = typedArray.getDimensionPixelSize(17, DensityUtils.dpToPixelSize(context, 14.0f));
            marginArrowLeft = typedArray.getDimensionPixelSize(15, 0);
            marginArrowRight = typedArray.getDimensionPixelSize(16, 0);
            marginArrowBottom = typedArray.getDimensionPixelSize(14, DensityUtils.dpToPixelSize(context, 14.0f));

            // Falls back to 5dp when the attribute is unset.
            allPadding = typedArray.getDimensionPixelSize(0, DensityUtils.dpToPixelSize(context, 5.0f));

            // When attributes are present the background falls back to the selector drawable, so
            // such rows always get one.
            linearBackground = typedArray.getResourceId(13, R.drawable.bg_white_gray_selector);

            // Recycled before inflation; every value has already been copied into a field.
            typedArray.recycle();
        }

        // Inflation must come first, because applyAttributes writes into the views it finds.
        inflateViews(context);
        applyAttributes();
    }


    private void inflateViews(Context context) {
        // Passing this as root attaches the layout's children under this LinearLayout.
        inflate(context, R.layout.view_linear_item, this);
        linear = findViewById(R.id.linear_base);
        imgLogo = findViewById(R.id.img_logo);
        txtTitle = findViewById(R.id.txt_title);
        txtInfo = findViewById(R.id.txt_info);
        imgArrow = findViewById(R.id.img_arrow);
    }

    private void applyAttributes() {

        if (imgLogoId == -1) {
            // INVISIBLE rather than GONE keeps the logo's space, so the other parts don't shift.
            imgLogo.setVisibility(View.INVISIBLE);
        } else {
            imgLogo.setImageResource(imgLogoId);
            // The params are changed in place during construction, before the first layout pass,
            // which then uses the new margins.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgLogo.getLayoutParams();
            layoutParams.setMargins(marginLogoLeft, marginLogoTop, marginLogoRight, marginLogoBottom);
        }

        // isEmpty covers both an unset attribute, which gives null, and an empty string.
        if (TextUtils.isEmpty(title)) {
            txtTitle.setVisibility(View.INVISIBLE);
        } else {
            txtTitle.setText(title);
            txtTitle.setTextColor(titleColor);
            // COMPLEX_UNIT_PX because titleSize is already in pixels; scaling it again would
            // enlarge the text.
            txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtTitle.getLayoutParams();
            layoutParams.setMargins(marginTitleLeft, marginTitleTop, marginTitleRight, marginTitleBottom);
        }

        if (TextUtils.isEmpty(info)) {
            txtInfo.setVisibility(View.INVISIBLE);
        } else {
            txtInfo.setText(info);
            txtInfo.setTextColor(infoColor);
            txtInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, infoSize);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtInfo.getLayoutParams();
            layoutParams.setMargins(marginInfoLeft, marginInfoTop, marginInfoRight, marginInfoBottom);
        }

        if (arrowId == -1) {
            imgArrow.setVisibility(View.INVISIBLE);
        } else {
            imgArrow.setImageResource(arrowId);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgArrow.getLayoutParams();
            layoutParams.setMargins(marginArrowLeft, marginArrowTop, marginArrowRight, marginArrowBottom);
        }
        // With no known id, the background from the inflated layout stays as it is.
        if (linearBackground != -1) {
            linear.setBackgroundResource(linearBackground);
        }
    }

    public LinearItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

}
