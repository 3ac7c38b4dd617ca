/*
 * Fills the movie-detail introduction page from a MovieDetailModel passed in the arguments. It
 * lets the user like the movie, add it to or remove it from the playlist, and save it into a
 * collection folder. initViews reads the arguments and binds the views; loadData writes the text
 * fields and builds comma-separated clickable director, actor and tag lists. Each action sends a
 * request through ApiClient with RxSchedulers.ioToMain. On success it changes the shared
 * movieDetail flags in place, and most success handlers call updateStatusIcons to redraw the like,
 * star and add icons from those flags. Playlist adds and removals triggered by the add icon also
 * post EventFactory.create(1) on the default EventBus.
 */
package com.belvoro.player.fragment.moviedetail;

import android.content.DialogInterface;
import android.os.Bundle;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belvoro.player.R;
import com.belvoro.player.activity.ActorDetailActivity;
import com.belvoro.player.adapter.BaseRecyclerAdapter;
import com.belvoro.player.adapter.GridSpacingDecoration;
import com.belvoro.player.config.EventFactory;
import com.belvoro.player.fragment.BaseFragment;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpObserver;
import com.belvoro.player.model.DirectorModel;
import com.belvoro.player.model.MineCollectListItem;
import com.belvoro.player.model.MovieDetailModel;
import com.belvoro.player.model.MovieTagModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.model.StatusModel;
import com.belvoro.player.utils.DensityUtils;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.TimeUtils;
import com.belvoro.player.utils.ToastUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader2;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Package: com.belvoro.player.fragment.moviedetail
 * Description: 影片简介界面
 */
public class IntroductionFragment extends BaseFragment {
    private TextView nameText;
    private TextView dateText, durationText, typeText,likeText,contentText;
    private TextView directorText, actorText, typesText;
    private ImageView collectIcon, addIcon;

    /**
     * Parcelled in through the arguments. When it is null, loadData and the like, collect and add
     * clicks all skip their work.
     */
    private MovieDetailModel movieDetail;
    /**
     * Kept as a field so the row click listener built in showCollectDialog can dismiss the sheet;
     * each showCollectDialog call replaces it.
     */
    private BottomSheetDialog collectDialog;

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getParcelable returns null for an absent key, which leaves movieDetail null.
            movieDetail = bundle.getParcelable(getString(R.string.intent_key_parcelable));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_introduction;
    }

    @Override
    public void initViews() {
        readArguments();
        nameText = (TextView) rootView.findViewById(R.id.txt_name);
        dateText = (TextView) rootView.findViewById(R.id.txt_date);
        durationText = (TextView) rootView.findViewById(R.id.txt_dur);
        typeText = (TextView) rootView.findViewById(R.id.txt_type);
        likeText = (TextView) rootView.findViewById(R.id.txt_like);
        contentText = (TextView) rootView.findViewById(R.id.txt_content);

        collectIcon = (ImageView) rootView.findViewById(R.id.img_collect);
        addIcon = (ImageView) rootView.findViewById(R.id.img_add);

        directorText = (TextView) rootView.findViewById(R.id.txt_director);
        actorText = (TextView) rootView.findViewById(R.id.txt_actor);
        typesText = (TextView) rootView.findViewById(R.id.txt_types);

    }

    @Override
    public void initListeners() {
        collectIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCollectList();
            }
        });
        addIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (movieDetail != null) {
                    // A movflag of 1 means the movie is already in the playlist, so this button
                    // toggles: it removes when the value is 1 and adds otherwise. The empty id
                    // selects the playlist variant (typeid 2) in both requests.
                    if (movieDetail.getMovflag() == 1) {
                        removeFromPlaylist("");
                    } else {
                        addToCollect("");
                    }
                }
            }
        });

        likeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLike();
            }
        });
    }

    @Override
    protected void bindEvents() {
    }

    @Override
    protected void loadData() {
        if (movieDetail != null) {
            nameText.setText(movieDetail.getMname());
            // sec is a count of seconds, and integer division drops the remainder: "5430" becomes
            // 90, shown as "/90分钟/".
            durationText.setText("/" + TimeUtils.parseInt(movieDetail.getSec()) / 60 + "分钟/");
            dateText.setText(movieDetail.getRyear());
            likeText.setText(movieDetail.getLikenum());
            contentText.setText(movieDetail.getSummary());

            updateStatusIcons();

            if (ListUtils.isNotEmpty(movieDetail.getDirector())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (DirectorModel director :
                        movieDetail.getDirector()) {
                    if (!TextUtils.isEmpty(director.getName())) {
                        // Records where this name starts in the builder, so the span covers
                        // exactly the name and not the comma that follows it.
                        int index = builder.length();
                        builder.append(director.getName());
                        // The anonymous span captures the loop variable, which is effectively
                        // final in an enhanced for. Each link therefore opens the detail page for
                        // its own person's rid.
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ToastUtils.show(director.getName());
                                ActorDetailActivity.start(context, director.getRid());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {

                            }
                        }, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(',');
                    }
                }
                // Removes the separator after the last name: names A and B give "A,B," and then
                // "A,B". Entries with empty names were skipped, so no double commas appear.
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',') {
                    builder.delete(builder.length() - 1, builder.length());
                }
                directorText.setText(builder);
                // LinkMovementMethod routes taps to the ClickableSpans; without it, the spans
                // would not react to taps.
                directorText.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // Builds the actor list the same way as the director list. The actors are also
            // DirectorModel items and open the same detail activity.
            if (ListUtils.isNotEmpty(movieDetail.getStar())) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (DirectorModel star :
                        movieDetail.getStar()) {
                    if (!TextUtils.isEmpty(star.getName())) {
                        int index = builder.length();
                        builder.append(star.getName());
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ToastUtils.show(star.getName());
                                ActorDetailActivity.start(context, star.getRid());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {

                            }
                        }, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(',');
                    }
                }
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',') {
                    builder.delete(builder.length() - 1, builder.length());
                }
                actorText.setText(builder);
                actorText.setMovementMethod(LinkMovementMethod.getInstance());
            }

            if (ListUtils.isNotEmpty(movieDetail.getTag())) {
                // The single type label shows only the first tag's name; the full list goes to
                // typesText below.
                typeText.setText(movieDetail.getTag().get(0).getTname());

                SpannableStringBuilder builder = new SpannableStringBuilder();
                // The list starts with the str_tags label, and only the tag names after it get
                // spans; tapping a tag only shows a toast.
                builder.append(getString(R.string.str_tags));
                for (MovieTagModel tag :
                        movieDetail.getTag()) {
                    if (!TextUtils.isEmpty(tag.getTname())) {
                        int index = builder.length();
                        builder.append(tag.getTname());
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                ToastUtils.show(tag.getTname());
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {

                            }
                        }, index, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builder.append(',');
                    }
                }
                if (builder.length() > 0 && builder.charAt(builder.length() - 1) == ',') {
                    builder.delete(builder.length() - 1, builder.length());
                }
                typesText.setText(builder);
                typesText.setMovementMethod(LinkMovementMethod.getInstance());
            }

        }
    }

    private void updateStatusIcons() {
        if (movieDetail != null) {
            // Like and favourite flags are compared as strings, with "1" meaning on; any other
            // value, including null, shows the white icon. movflag is an int, with 1 meaning the
            // movie is in the playlist.
            if ("1".equals(movieDetail.getLikeflag())) {
                likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_thumb_red),
                       null,null,null);
            } else {
                likeText.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_thumb_white),
                       null,null,null);
            }
            if ("1".equals(movieDetail.getFavflag())) {
                collectIcon.setImageResource(R.mipmap.ic_star_red);
            } else {
                collectIcon.setImageResource(R.mipmap.ic_star_white);
            }
            if (movieDetail.getMovflag() == 1) {
                addIcon.setImageResource(R.mipmap.ic_add_circle_red);
            } else {
                addIcon.setImageResource(R.mipmap.ic_add_circle);
            }
        }

    }

    /**
     * Asks for the new folder's name; an empty name creates nothing.
     */
    private void showNewFolderDialog() {
        final EditText nameEdit = new EditText(context);
        nameEdit.setHint("片单名");
        new AlertDialog.Builder(context)
                .setTitle(R.string.new_collect_folder)
                .setView(nameEdit)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        createPlaylist(nameEdit.getText().toString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showCollectDialog(final List<MineCollectListItem> items) {
        // An empty list returns before any dialog is built, so the new-folder row is not offered
        // either.
        if (ListUtils.isEmpty(items)) return;
        for (int i = 0; i < items.size(); i++) {
            // Renames only the first item flagged as default, and it changes the caller's list in
            // place.
            if ("1".equals(items.get(i).getIsDefault())) {
                items.get(i).setSubject("我的收藏");
                break;
            }
        }
        final View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_collect_list, null);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new GridSpacingDecoration(DensityUtils.dpToPx(context, 1.0F)));
        BaseRecyclerAdapter<MineCollectListItem> adapter = new BaseRecyclerAdapter<MineCollectListItem>(context) {
            @Override
            public int getLayoutId(int viewType) {
                return R.layout.item_add_collect;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ImageView imageView = holder.getView(R.id.img_cover);
                TextView nameText = holder.getView(R.id.txt_name);
                // first row is the "new folder" entry
                if (position == 0) {
                    Glide.with(context).load(R.mipmap.ic_folder).into(imageView);
                    nameText.setText(R.string.new_collect_folder);
                } else {
                    // data holds the placeholder at index 0, so position maps straight into it
                    // here. The click listener below instead indexes the raw items list with
                    // position - 1.
                    MineCollectListItem item = data.get(position);
                    ImageLoader2.display(item.getCover(), imageView, context);
                    nameText.setText(item.getSubject());
                }
            }
        };
        adapter.setItemClickListener(new BaseRecyclerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                // Closes the sheet first on any row click.
                collectDialog.dismiss();
                if (position == 0) {
                    showNewFolderDialog();
                } else {
                    // Tapping row 1 picks items.get(0), the first folder, and passes its favid, so
                    // addToCollect sends typeid 1.
                    addToCollect(items.get(position - 1).getFavid());
                }
            }
        });
        // The blank item only fills position 0 so adapter positions line up with the rows;
        // onBindViewHolder never reads its fields.
        adapter.addItem(new MineCollectListItem());
        adapter.addAll(items);
        recyclerView.setAdapter(adapter);

        // A new BottomSheetDialog is built on each call and stored before show, so row clicks
        // dismiss the sheet that is currently open.
        collectDialog = new BottomSheetDialog(context);
        collectDialog.setContentView(dialogView);
        collectDialog.show();

    }

    private void addToCollect(final String favId) {
        if (movieDetail != null) {
            String mid = movieDetail.getMid();
            RequestModel requestModel = new RequestModel();
            requestModel.put("mid", mid);
            // An empty favId means the playlist (typeid 2); a folder id means a collection (typeid
            // 1) and is sent as favid.
            if (TextUtils.isEmpty(favId)) {
                requestModel.put("typeid", 2);
            } else {
                requestModel.put("typeid", 1);
                requestModel.put("favid", favId);
            }
            ApiClient.getService().addCollect(requestModel.getPriParams())
                    .compose(RxSchedulers.<StatusModel>ioToMain())
                    .subscribe(new HttpObserver<StatusModel>(this, false, true) {
                        @Override
                        protected void onSuccess(StatusModel model) {
                            // Success updates only the matching flag. A playlist add sets movflag
                            // and posts an event, while a folder add sets favflag; the toast text
                            // follows the same split.
                            if (TextUtils.isEmpty(favId)) {
                                movieDetail.setMovflag(1);
                                EventBus.getDefault().post(EventFactory.create(1));
                            }else{
                                movieDetail.setFavflag("1");
                            }
                            updateStatusIcons();
                            ToastUtils.show(TextUtils.isEmpty(favId)?"加入片单成功":"添加收藏成功");
                        }
                    });
        }
    }

    private void removeFromPlaylist(final String favId) {
        if (movieDetail != null) {
            String mid = movieDetail.getMid();
            RequestModel requestModel = new RequestModel();
            requestModel.put("mid", mid);
            if (TextUtils.isEmpty(favId)) {
                requestModel.put("typeid", 2);
            } else {
                requestModel.put("typeid", 1);
                requestModel.put("favid", favId);
            }
            ApiClient.getService().removeCollect(requestModel.getPriParams())
                    .compose(RxSchedulers.<StatusModel>ioToMain())
                    .subscribe(new HttpObserver<StatusModel>(this, false, true) {
                        @Override
                        protected void onSuccess(StatusModel model) {
                            // Sets movflag to 2 whatever favId was, so the add icon returns to its
                            // plain state; the event is posted after the icons change.
                            movieDetail.setMovflag(2);
                            updateStatusIcons();
                            EventBus.getDefault().post(EventFactory.create(1));
                        }
                    });
        }
    }

    private void loadCollectList() {
        if (movieDetail != null) {
            RequestModel params = new RequestModel();
            params.put("position", 2);
            // Fetches the user's folders; the sheet opens only once this request succeeds.
            ApiClient.getService().getCollectList(params.getPriParams())
                    .compose(RxSchedulers.<List<MineCollectListItem>>ioToMain())
                    .subscribe(new HttpObserver<List<MineCollectListItem>>(this) {
                        @Override
                        protected void onSuccess(List<MineCollectListItem> data) {
                            showCollectDialog(data);
                        }
                    });
        }
    }

    private void createPlaylist(String name) {
        // An empty name stops here, which is why the folder dialog creates nothing for a blank
        // entry. The new folder is created together with this movie's mid.
        if (!TextUtils.isEmpty(name)) {
            RequestModel requestModel = new RequestModel();
            requestModel.put("favname", name);
            requestModel.put("mid", movieDetail.getMid());
            ApiClient.getService().createCollect(requestModel.getPriParams())
                    .compose(RxSchedulers.<StatusModel>ioToMain())
                    .subscribe(new HttpObserver<StatusModel>() {
                        @Override
                        protected void onSuccess(StatusModel model) {
                            // Success marks the movie as in the playlist (movflag 1) rather than
                            // setting favflag, and no event is posted here.
                            movieDetail.setMovflag(1);
                            updateStatusIcons();
                        }
                    });
        }
    }

    private void toggleLike() {
        if (movieDetail != null) {
            RequestModel requestModel = new RequestModel();
            requestModel.put("mid", movieDetail.getMid());
            // Sends type 2 to unlike when the flag is "1", and type 1 to like otherwise.
            requestModel.put("type", "1".equals(movieDetail.getLikeflag())?2:1);
            ApiClient.getService().toggleLike(requestModel.getPriParams())
                    .compose(RxSchedulers.<StatusModel>ioToMain())
                    .subscribe(new HttpObserver<StatusModel>(this) {
                        @Override
                        protected void onSuccess(StatusModel statusModel) {

                            // The response body is not read; the flag and the count are flipped
                            // locally. A liked movie with likenum "12" becomes flag "2" and count
                            // "11"; an unliked one goes from "12" to "13" with flag "1".
                            if ("1".equals(movieDetail.getLikeflag())) {
                                movieDetail.setLikeflag("2");
                                movieDetail.setLikenum(""+(TimeUtils.parseInt(movieDetail.getLikenum())-1));
                            } else {
                                movieDetail.setLikeflag("1");
                                movieDetail.setLikenum(""+(TimeUtils.parseInt(movieDetail.getLikenum())+1));
                            }
                            // The count text is set here because updateStatusIcons only changes
                            // the drawables.
                            likeText.setText(movieDetail.getLikenum());
                            updateStatusIcons();
                        }
                    });
        }
    }
}
