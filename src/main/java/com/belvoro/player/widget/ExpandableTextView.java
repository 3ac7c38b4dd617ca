/*
 * A vertical LinearLayout that shows a block of text clipped to a line limit, with a toggle view
 * that expands or collapses it by animating the height. init reads the attributes, onFinishInflate
 * applies them to the inflated children, and setText marks the view for measuring. onMeasure then
 * measures once without a limit, decides whether the toggle is needed, and records the full and
 * collapsed heights. A click flips the collapsed flag, hides the toggle and runs ExpandAnimation
 * between those heights; touches are intercepted while isAnimating is true. For list rows, the
 * three-argument setText saves and restores each position's state in a SparseBooleanArray.
 */
package com.belvoro.player.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvoro.player.R;
import com.belvoro.player.utils.DensityUtils;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int DEFAULT_MAX_LINES = 8;
    private static final int DEFAULT_ANIM_DURATION = 300;
    private static final float DEFAULT_TEXT_SIZE_DP = 16;
    private static final float DEFAULT_LINE_SPACING = 1;
    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_CENTER = 1;
    private static final int ALIGN_RIGHT = 2;
    /**
     * True while the text is clipped to maxLines. Each accepted click flips it, and the list form
     * of setText restores it per position.
     */
    boolean collapsed = true;
    /**
     * Measured height of the whole layout in collapsed form. onMeasure takes it, and a collapse
     * animation uses it as its target.
     */
    private int collapsedHeight;
    /**
     * Height of the full text block from measureTextBlockHeight. It is set only when the text has
     * more lines than maxLines.
     */
    private int fullContentHeight;
    private int maxLines;
    private int animDuration;
    private float textSize;
    private float lineSpacingMultiplier;
    private int textColor;
    private String text;
    protected TextView contentView;
    protected TextView toggleView;
    /**
     * Subtracted from each animated height before that height is set on this layout's params; it
     * starts at 0.
     */
    int verticalOffset;
    private Drawable expandIcon;
    private Drawable collapseIcon;
    private int gravityMode;
    private String expandText;
    private String collapseText;
    private int toggleTextColor;
    /**
     * setText sets this and the next onMeasure clears it, so the full line-count check runs once
     * per text change rather than on every layout pass.
     */
    private boolean needsMeasure;
    /**
     * Created once with this view and posted to the content view after each collapsed measure in
     * onMeasure.
     */
    private Runnable postMeasureRunnable = new CollapseMeasureTask(this);
    /**
     * Per-position collapsed flags shared with the list caller. It stays null until the
     * three-argument setText is used, and while null no state is saved on click.
     */
    private SparseBooleanArray expandStates;
    private int position;
    /**
     * onInterceptTouchEvent returns this value, so children get no touches while it is true. A
     * click sets it when the animation starts.
     */
    boolean isAnimating;
    OnExpandStateChangeListener expandStateListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private static boolean isApiLevel21Plus() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    private static Drawable loadDrawable(@NonNull Context c, @DrawableRes int id) {
        Resources r = c.getResources();
        // From API 21 the theme-aware getDrawable overload is used; lower levels use the
        // single-argument form.
        return isApiLevel21Plus() ? r.getDrawable(id, c.getTheme()) : r.getDrawable(id);
    }

    @TargetApi(android.os.Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private static int measureTextBlockHeight(@NonNull TextView tv) {
        // Adds the text layout height, the compound top and bottom padding, and one extra line
        // height. For example, 10 lines of 40 px with 8 px padding on each side gives 400 + 16 +
        // 40 = 456 px. The TextView must already be laid out, because getLayout returns null
        // before that.
        return tv.getLayout().getHeight() + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom() + tv.getLineHeight();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.expandabletextview, this, true);
        setOrientation(VERTICAL);
        // The view starts hidden; setText makes it visible only for non-empty text.
        setVisibility(GONE);

        // Indices into R.styleable.ExpandableTextView
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxLines = ta.getInt(11, DEFAULT_MAX_LINES);
        animDuration = ta.getInt(1, DEFAULT_ANIM_DURATION);
        // Text size falls back to 16 dp converted to pixels, and initViews later applies it in
        // COMPLEX_UNIT_PX.
        textSize = ta.getDimensionPixelSize(7, DensityUtils.toPx(context, DEFAULT_TEXT_SIZE_DP));
        lineSpacingMultiplier = ta.getFloat(4, DEFAULT_LINE_SPACING);
        textColor = ta.getColor(6, Color.BLACK);
        text = ta.getString(5);
        expandIcon = ta.getDrawable(9);
        collapseIcon = ta.getDrawable(2);
        gravityMode = ta.getInt(0, ALIGN_RIGHT);
        expandText = ta.getString(10);
        collapseText = ta.getString(3);
        toggleTextColor = ta.getColor(8, Color.BLACK);

        if (expandIcon == null) {
            expandIcon = loadDrawable(getContext(), R.drawable.ic_expand_more_12dp);
        }
        if (collapseIcon == null) {
            collapseIcon = loadDrawable(getContext(), R.drawable.ic_expand_less_12dp);
        }
        // Missing toggle labels become empty strings, so the toggle's setText never receives null.
        if (expandText == null) {
            expandText = "";
        }
        if (collapseText == null) {
            collapseText = "";
        }
        ta.recycle();
    }

    public void setText(@Nullable CharSequence text) {
        // The flag is set before the text changes, so the layout pass that follows re-runs the
        // line count in onMeasure.
        needsMeasure = true;
        contentView.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    private void initViews() {
        contentView = findViewById(R.id.expandable_text);
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setLineSpacing(0, lineSpacingMultiplier);
        contentView.setOnClickListener(this);

        toggleView = findViewById(R.id.expand_collapse);
        // Gravity mode 0 maps to start, 1 to center and 2 to end; any other value leaves the
        // params without gravity.
        LayoutParams oldPram = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (gravityMode == ALIGN_LEFT) {
            oldPram.gravity = Gravity.START;
        } else if (gravityMode == ALIGN_CENTER) {
            oldPram.gravity = Gravity.CENTER_HORIZONTAL;
        } else if (gravityMode == ALIGN_RIGHT) {
            oldPram.gravity = Gravity.END;
        }
        toggleView.setLayoutParams(oldPram);

        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setTextColor(toggleTextColor);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandIcon : collapseIcon, null, null, null);
        toggleView.setCompoundDrawablePadding(10);
        toggleView.setOnClickListener(this);

        // Text from the XML attribute is applied only here, because contentView is not bound
        // before this point.
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // intercept touch events while the animation is running
        return isAnimating;
    }

    @Nullable
    public CharSequence getText() {
        // If the children are not yet bound, an empty string is returned instead of reading a null
        // contentView.
        if (contentView == null) {
            return "";
        }
        return contentView.getText();
    }

    @Override
    public void onClick(View view) {
        // only toggle while the expand/collapse button is visible
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }

        // Both the content text and the toggle send clicks here, so tapping the text also toggles
        // the state.
        collapsed = !collapsed;
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandIcon : collapseIcon,
                null, null, null);
        toggleView.setVisibility(View.GONE);
        if (expandStates != null) {
            expandStates.put(position, collapsed);
        }

        // mark that the animation is running
        isAnimating = true;
        ExpandAnimation animation;
        if (collapsed) {
            // Collapsing animates from the current height back to the collapsedHeight that
            // onMeasure saved.
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            // Expanding adds the hidden part of the text. With the layout at 300 px, full text at
            // 600 px and the content view at 200 px, the target is 300 + 600 - 200 = 700 px.
            animation = new ExpandAnimation(this, getHeight(), getHeight() + fullContentHeight - contentView.getHeight());
        }
        // Fill-after keeps the final frame's effect after the animation ends. clearAnimation stops
        // any animation still running before the new one starts.
        animation.setFillAfter(true);
        animation.setAnimationListener(new ExpandAnimationListener(this));
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Nothing to re-measure, or the view is gone
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The flag is cleared before measuring, so later passes use the plain super measure until
        // the text changes again.
        needsMeasure = false;

        // Setup with optimistic case
        // i.e. Everything fits. No button needed
        toggleView.setVisibility(GONE);
        // Removing the limit lets the first pass report the text's real line count.
        contentView.setMaxLines(Integer.MAX_VALUE);

        // Measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // If the text fits within maxLines, nothing more to do
        boolean hasMoreLines = contentView.getLineCount() > maxLines;
        // With maxLines 8, a 10-line text continues; an 8-line text returns here with the toggle
        // hidden and no heights recorded.
        if (!hasMoreLines) {
            return;
        }

        // Full height of the text, used as the target height when expanding.
        // 获得文本的全部高度
        fullContentHeight = measureTextBlockHeight(contentView);

        // Doesn't fit in collapsed mode. Collapse text view as needed. Show
        // button.
        // 收起状态
        if (collapsed) {
            contentView.setMaxLines(maxLines);
            toggleView.setVisibility(VISIBLE);
        } else {
            // When expanded, the text keeps no line limit and only the toggle becomes visible.
            toggleView.setVisibility(VISIBLE);
        }

        // Re-measure with new setup
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // collapsedHeight comes from the second pass, so it already includes the clipped text and
        // the visible toggle.
        if (collapsed) {
            contentView.post(postMeasureRunnable);
            collapsedHeight = getMeasuredHeight();
        }
    }

    @Override
    public void setOrientation(int orientation) {
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    /**
     * Set text and restore its expand/collapse status from the given array.
     *
     * @param text        the content text to display
     * @param collapsedStatus a {@link SparseBooleanArray} object that stores the expand/collapse status
     *                    per position
     * @param position    the position of this view
     */
    public void setText(@Nullable CharSequence text, @NonNull SparseBooleanArray collapsedStatus, int position) {
        this.expandStates = collapsedStatus;
        this.position = position;
        // Positions that were never stored default to collapsed.
        boolean isCollapsed = collapsedStatus.get(position, true);
        // Clearing the animation drops any fill-after effect left on a recycled row before its
        // state is reset.
        clearAnimation();
        collapsed = isCollapsed;
        toggleView.setText(collapsed ? expandText : collapseText);
        toggleView.setCompoundDrawablesWithIntrinsicBounds(collapsed ? expandIcon : collapseIcon, null, null, null);
        setText(text);
        // Setting the height back to wrap content undoes the fixed height that ExpandAnimation
        // writes into the layout params.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * Height animation that moves between two pixel heights in step with interpolatedTime, setting
     * both the content view's max height and the target's layout height.
     */
    class ExpandAnimation extends Animation {
        private final int startHeight;
        private final int endHeight;
        private final View target;

        public ExpandAnimation(View target, int startHeight, int endHeight) {
            this.target = target;
            this.startHeight = startHeight;
            this.endHeight = endHeight;
            setDuration(animDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // At interpolatedTime 0.5, animating from 300 to 700 px gives a new height of 500 px.
            int newHeight = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            contentView.setMaxHeight(newHeight);
            target.getLayoutParams().height = newHeight - verticalOffset;
            target.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }
}
