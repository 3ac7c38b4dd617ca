/*
 * Gift-card exchange screen. The user enters a card number and a 4-character image code, then
 * submits both in one request. initData loads a captcha image for the logged-in user's uid and
 * requests the user's coupons without a loading indicator. SubmitClickListener calls
 * validateInputs and then submitExchange. Replies come back through CouponsSubscriber to
 * showCoupons and through GiftCardExchangeSubscriber to showExchangeSuccess. The success dialog's
 * dismiss listener finishes the activity.
 */
package com.belvoro.player.activity.usercenter;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.CouponHorizonAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.config.Urls;
import com.belvoro.player.daogen.DaoManager;
import com.belvoro.player.daogen.UserEntity;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.CouponsModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ActivityNavigator;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;
import com.belvoro.player.widget.CountdownHelper;
import com.belvoro.player.widget.LinearItemView;
import com.belvoro.player.widget.TitleView;
import com.belvoro.player.widget.editcodeview.CardNumInputView;

import java.util.List;

public class GiftCardExchangeUserActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.card_num_input)
    CardNumInputView cardNumInput;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.img_code)
    ImageView imgCode;
    @BindView(R.id.txt_error_tip)
    TextView txtErrorTip;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.linear_more)
    LinearItemView linearMore;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private CouponHorizonAdapter couponsAdapter;
    /**
     * Ends in "uid=" so initData can append the user's uid. Without a logged-in user, the URL is
     * requested with that parameter left empty.
     */
    String captchaUrl = Urls.getApiUrl() + "index.php?m=belvoro&c=account&a=sendImageCode&uid=";
    /**
     * Created on the first successful exchange and reused after that.
     */
    private CountdownHelper resultDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.act_gift_exchange_user;
    }

    @Override
    protected void parseIntent() {

    }


    @Override
    protected void initData() {
        // The uid is appended only when a login user exists.
        UserEntity user = DaoManager.getLoginUser();
        if (user != null) {
            captchaUrl = captchaUrl.concat(user.getUid());
        }
        // Memory caching is skipped, disk caching is off, and TimestampCacheKey's digest changes
        // on each load, so every load fetches a new captcha image instead of a cached one.
        ImageLoader2.load(captchaUrl, activity)
                .placeholder(R.drawable.bg_white_gray_selector)
                .signature(new TimestampCacheKey(this))
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imgCode);
        // Adds 10dp of spacing, converted to pixels for this screen's density, between coupon
        // items.
        recyclerView.addItemDecoration(new GridSpacingDecoration().setSpanCount(0).setSpacing(DensityUtils.dpToPx(activity, 10.0F)));
        couponsAdapter = new CouponHorizonAdapter(activity);
        recyclerView.setAdapter(couponsAdapter);
        // Coupons are requested as part of the initial data load. The row stays as laid out until
        // the reply arrives.
        loadCoupons();
    }

    private void loadCoupons() {
        RequestModel requestModel = new RequestModel();
        // The type value 0 is sent as given to the coupon request.
        requestModel.put("type", 0);
        ApiClient.getApiRequests()
                .fetchCoupons(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new CouponsSubscriber(this, this, false, true));
    }

    @Override
    protected void initViews() {
        titleView.setLeftBtnImg();
        imgCode.setOnClickListener(new CaptchaClickListener(this));
        btnNext.setOnClickListener(new SubmitClickListener(this));
        linearMore.setOnClickListener(new CouponsClickListener(this));
        // Limits the typed image code to 4 characters. Longer input is cut off as it is typed.
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    /**
     * Checks the card number first, then the image code. Only the first missing field gets a
     * toast, and false blocks submitExchange.
     */
    protected boolean validateInputs() {
        if (TextUtils.isEmpty(cardNumInput.getCode())) {
            showToast(R.string.gift_card_input_tip);
            return false;
        }
        if (TextUtils.isEmpty(editCode.getText())) {
            showToast(R.string.gift_card_code_input_tip);
            return false;
        }
        return true;
    }

    /**
     * Expects validateInputs to have passed. The card number and image code are sent with extype
     * 2, and the reply is handled by GiftCardExchangeSubscriber.
     */
    protected void submitExchange() {
        RequestModel requestModel = new RequestModel();
        requestModel.put("extype", 2);
        requestModel.put("cardno", cardNumInput.getCode());
        requestModel.put("code", editCode.getText().toString());
        ApiClient.getApiRequests()
                .exchangeGiftCard(requestModel.getPriParams())
                .compose(RxSchedulers.ioToMain())
                .subscribe(new GiftCardExchangeSubscriber(this, this));
    }
    final void showExchangeSuccess() {
            // Lazy creation, so the dismiss listener is attached only once and each later show
            // reuses the same dialog.
            if (resultDialog == null) {
                resultDialog = new CountdownHelper(activity, 500);
                resultDialog.setOnDismissListener(new ExchangeDismissListener(this));
            }
            // Dismissing this dialog finishes the activity through ExchangeDismissListener.
            resultDialog.show("兑换成功", true);

    }
    final void showCoupons(List<CouponsModel> list) {
        // A non-empty list shows the row and replaces the adapter contents. Clearing first keeps a
        // repeated load from duplicating items. An empty list hides both the row and the list.
        if (ListUtils.isNotEmpty(list)) {
            linearMore.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            couponsAdapter.clear();
            couponsAdapter.addAll(list);
        } else {
            linearMore.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * Starts the screen with an empty Bundle, because parseIntent reads no extras.
     */
    public static void start(Context context) {
        Bundle b = new Bundle();
        ActivityNavigator.start(context, GiftCardExchangeUserActivity.class, b);
    }
}
