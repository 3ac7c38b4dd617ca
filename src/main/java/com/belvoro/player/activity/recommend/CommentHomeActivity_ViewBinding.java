/*
 * Fills the seven view fields of CommentHomeActivity with views found by id, and sets them back to
 * null on unbind. The one-argument constructor searches the window's decor view; the other
 * searches whatever root it is given. Each lookup uses ButterKnife's findRequiredViewAsType, which
 * throws an exception naming the field when the id is absent or the view has another type. A
 * layout change therefore fails at bind time instead of leaving a null field.
 */
package com.belvoro.player.activity.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.player.R;
import com.belvoro.player.widget.AspectRatioImageView;
import com.belvoro.player.widget.TitleView;

public class CommentHomeActivity_ViewBinding implements Unbinder {
    private CommentHomeActivity target;

    @UiThread
    public CommentHomeActivity_ViewBinding(CommentHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentHomeActivity_ViewBinding(CommentHomeActivity target, View source) {
        this.target = target;

        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", AspectRatioImageView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment, "field 'recyclerViewComment'", RecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title_, "field 'txtTitle'", TextView.class);
        target.txtContent = Utils.findRequiredViewAsType(source, R.id.txt_content, "field 'txtContent'", TextView.class);
        target.recyclerViewPerson = Utils.findRequiredViewAsType(source, R.id.recycler_view_person, "field 'recyclerViewPerson'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommentHomeActivity target = this.target;
        // unbind works only once: the target is dropped before the fields are cleared, so a second
        // call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.imgCover = null;
        target.recyclerViewComment = null;
        target.txtTitle = null;
        target.txtContent = null;
        target.recyclerViewPerson = null;
        target.recyclerView = null;
    }
}
