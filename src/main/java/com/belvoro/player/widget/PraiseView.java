/*
 * A LinearLayout showing a praise icon and a trample icon whose look follows a three-valued
 * status: 0 praised, 1 trampled, 2 neither. The starting status comes from the PraiseView
 * styleable attribute and is applied without animation once the icons are inflated; later
 * setStatus calls redraw the icons and animate by default. Each icon sends clicks to its own
 * listener class, which is given this view, and the static requestPraise builds the network call
 * for a vote.
 */
package com.belvoro.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belvoro.player.R;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.BaseResponseModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.DensityUtils;

/**
 * 点赞View
 */
public class PraiseView extends LinearLayout {
    ImageView       praiseImage;
    private ImageView trampleImage;
    /**
     * Shared by all instances and recomputed as 34dp in pixels in every init, so the last
     * constructed view's Context sets it; it is how far the praise icon slides right when a vote
     * is shown.
     */
    static int      iconSize;

    private int     status = 2;
    StatusPraiseListener statusListener;

    /**
     * 赞踩监听
     */
    public interface StatusPraiseListener{

        //赞
        void onPraise(PraiseView view);

        //踩
        void onTrample(PraiseView view);

    }

    public PraiseView(Context context) {
        super(context);
        init(context, null);
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        setStatus(status,true);
    }

    public void setStatusPraiseListener(StatusPraiseListener statusPraiseListener) {
        this.statusListener = statusPraiseListener;
    }

    public PraiseView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public PraiseView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs){
        // A null context leaves both icons null, so any later setStatus would fail.
        if (context == null) return;
        if (attrs!=null) {
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PraiseView);
            // Index 0 of the styleable array, defaulting to 2 (no vote) when absent; it must be
            // read before inflateViews, which applies status to the icons.
            status = attributes.getInt(0, 2);
            attributes.recycle();
        }
        iconSize = DensityUtils.dp2px(context,34.0F);
        inflateViews(context);
    }

    /**
     * 通过 0,1,2 设置赞踩状态
     * @param status 0 赞，1 踩，2 无状态
     * @param withAnimator 是否带有动画
     */
    public void setStatus(int status,boolean withAnimator) {
        // Any value is stored, but only 0, 1 and 2 change the icons.
        this.status = status;
        if(status == 0){//赞
            praiseImage.setVisibility(VISIBLE);
            praiseImage.setImageResource(R.mipmap.f_praise_green);
            if(withAnimator){
                // setListener(null) clears a HideAnimatorListener left on the view's animator by
                // an earlier status 1 animation, because the animator keeps its listener between
                // animations.
                praiseImage.animate().setListener(null).translationX(iconSize).alpha(1);
            }else {
                praiseImage.setTranslationX(iconSize);
                praiseImage.setAlpha(1f);
            }
            trampleImage.setVisibility(INVISIBLE);
        }else if(status == 1){//踩
            if(withAnimator){
                // Slides and fades the praise icon out with HideAnimatorListener attached; the
                // non-animated branch makes it INVISIBLE directly and leaves its alpha as it was.
                praiseImage.animate().setListener(new HideAnimatorListener(this)).translationX(iconSize).alpha(0);
            }else {
                praiseImage.setTranslationX(iconSize);
                praiseImage.setVisibility(INVISIBLE);
            }
            trampleImage.setVisibility(VISIBLE);
            trampleImage.setImageResource(R.mipmap.f_trample_green);
        }else if(status == 2){//无状态
            praiseImage.setVisibility(VISIBLE);
            praiseImage.setImageResource(R.mipmap.f_praise_white);
            if(withAnimator){
                praiseImage.animate().setListener(null).translationX(0).alpha(1);
            }else {
                praiseImage.setTranslationX(0);
                praiseImage.setAlpha(1f);
            }
            trampleImage.setVisibility(VISIBLE);
            trampleImage.setImageResource(R.mipmap.f_trample_white);
        }
    }

    private void inflateViews(Context context) {
        inflate(context , R.layout.view_praise_layout,this);
        praiseImage = (ImageView)findViewById(R.id.img_praise);
        trampleImage = (ImageView)findViewById(R.id.img_trample);
        // The praise icon gets PraiseViewSecondaryClick and the trample icon gets
        // PraiseViewPrimaryClick, each given this view.
        praiseImage.setOnClickListener(new PraiseViewSecondaryClick(this));
        trampleImage.setOnClickListener(new PraiseViewPrimaryClick(this));
        // Applies the starting status without animation so the first frame already shows it.
        setStatus(status,false);
    }

    /**
     * 提交赞踩请求
     * @param mid
     * @param type
     */
    public static io.reactivex.Observable<BaseResponseModel<StatusModel>> requestPraise(String mid, int type) {
        // Puts mid and typeid into the request and returns the service Observable as is: no
        // scheduler is applied and nothing subscribes here, so the caller does both.
        RequestModel model = new RequestModel();
        model.put("mid",mid);
        model.put("typeid",type);
        return ApiClient.getService().praise(model.getPriParams());
    }
}
