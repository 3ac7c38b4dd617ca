/*
 * Builds a three-column grid of movie types and submits only when exactly three are selected, then
 * can open HomeActivity and ask ActivityStack to finish all activities except HomeActivity.
 * loadData reads a boolean argument for the step bar. initViews sets up the grid and starts
 * loadMovieTypes, whose result goes to MovieTypeObserver. The next button starts disabled and its
 * click goes to MovieTypeNextListener, while item touches go to MovieTypeScrollListener.
 * submitMovieTypes joins the keys of the true entries in selectedTypes into the midlist parameter.
 */
package com.belvoro.player.fragment.regist;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvoro.player.R;
import com.belvoro.player.adapter.MovieTypeAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.activity.HomeActivity;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.model.PageInfoModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.push.ActivityStack;
import com.belvoro.player.widget.StepView;

import java.util.Map;

public class UserMovieTypeFragment extends BaseFragment {

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.step_view)
    StepView stepView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Only entries whose value is true are submitted, and when the map is null or empty,
     * submitMovieTypes returns early.
     */
    Map<String, Boolean> selectedTypes;
    /**
     * Set from the arguments in loadData and passed to the step bar.
     */
    private boolean threeStep = false;//是否是3步骤的流程

    PageInfoModel pageInfo = new PageInfoModel();
    MovieTypeAdapter movieTypeAdapter;

    /**
     * 跳转首页
     */
    final void goHome() {
        HomeActivity.start(context);
        ActivityStack.getInstance().finishAllExcept(HomeActivity.class);
    }

    private void loadMovieTypes() {
        RequestModel model = new RequestModel();
        model.put("page", pageInfo.getCur());
        // Takes the current page from pageInfo and a fixed page size of 1000, so one request asks
        // for up to 1000 types.
        model.put("per", 1000);
        ApiClient.getApi().getMovieTypeList(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new MovieTypeObserver(this,this));
    }

    /**
     * 提交选择
     */
    final void submitMovieTypes() {
        // Nothing is sent when there is no selection, no adapter, or the adapter's data is empty.
        if (ListUtils.isEmpty(selectedTypes)
                || movieTypeAdapter == null
                || ListUtils.isEmpty(movieTypeAdapter.getData())) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Map.Entry<String, Boolean> entry : selectedTypes.entrySet()) {
            if (entry.getValue()) {
                builder.append(entry.getKey());
                builder.append(",");
                count++;
            }
        }
        // Exactly three true entries are required, so two or four selected types return without a
        // request.
        if (count != 3) {
            return;
        }
        // For example, the keys "3", "7" and "9" build "3,7,9,", and the trailing comma is removed
        // to give "3,7,9".
        if (builder.length() > 0 && builder.lastIndexOf(",") == builder.length() - 1) {
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        RequestModel model = new RequestModel();
        model.put("midlist", builder);
        // The response goes to MovieTypeSubmitObserver, which is given this fragment.
        ApiClient.getApi().saveMovieTypes(model.getPriParams()).compose(RxSchedulers.applySchedulers()).subscribe(new MovieTypeSubmitObserver(this));
    }

    @Override
    protected void loadData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key name comes from a string resource, and when that key is missing, threeStep
            // stays false.
            threeStep = bundle.getBoolean(context.getString(R.string.intent_key_boolean), false);
        }
    }

    @Override
    protected void initViews() {
        txtName.setText(R.string.title_regist_step4);
        // threeStep reflects the argument here only if loadData has already run, and otherwise its
        // default of false is used.
        stepView.setThreeStep(threeStep);
        stepView.setStepState(4);
        // The adapter is created and attached before loadMovieTypes starts the request at the end
        // of this method.
        movieTypeAdapter = new MovieTypeAdapter(context);
        //设置间距
        recyclerView.addItemDecoration(new GridSpacingDecoration(3,
                DensityUtils.dp2px(context, 10),
                DensityUtils.dp2px(context, 10), true, 1));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(movieTypeAdapter);

        loadMovieTypes();
    }

    @Override
    protected void bindEvents() {
        btnNext.setOnClickListener(new MovieTypeNextListener(this));
        recyclerView.addOnItemTouchListener(new MovieTypeScrollListener(this));
        // The button starts disabled even though its click listener is already attached.
        btnNext.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_user_movie_type;
    }
}
