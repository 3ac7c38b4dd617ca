package com.belvoro.player.detail;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.AppTestRunner;
import com.belvoro.player.R;
import com.belvoro.player.TestSupport;
import com.belvoro.player.activity.ActorDetailActivity;
import com.belvoro.player.activity.moviedetail.MovieDetailActivity;
import com.belvoro.player.activity.moviedetail.MultipleMovieDetailActivity;
import com.belvoro.player.activity.moviedetail.StaffProductsActivity;
import com.belvoro.player.model.MovieListItemModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MovieDetailTest {

    @Before
    public void setUp() {
        TestSupport.freshDatabase();
    }

    /** Opens the detail as MovieDetailActivity.start does and waits for the movie's name. */
    static MovieDetailActivity open(String mid) {
        Application app = RuntimeEnvironment.getApplication();
        MovieDetailActivity.start(app, mid, 1);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MovieDetailActivity activity = Robolectric.buildActivity(MovieDetailActivity.class, intent).setup().get();
        TestSupport.idleUntil(() -> activity.getMovie() != null);
        return activity;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the item at position of a laid-out list, as a finger would. */
    static void tap(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTitleIntroStaffAndEpisodes() {
        TestSupport.login("13908010001");
        MovieDetailActivity activity = open("2001");
        assertEquals("雾港往事 第一季", text(activity, R.id.txt_movie_name));
        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.recycler_view_episode)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycler_view_actor)).getAdapter().getItemCount());
    }

    @Test
    public void staffWorksAndProfileShowTheirMovies() {
        TestSupport.login("13908010002");
        Application app = RuntimeEnvironment.getApplication();
        StaffProductsActivity.start(app, "8", "沈星河");
        StaffProductsActivity works = Robolectric.buildActivity(StaffProductsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView list = works.findViewById(R.id.recycler_view);
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(5, list.getAdapter().getItemCount());
        tap(list, 0);
        Intent next = shadowOf(works).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("id"));

        ActorDetailActivity.start(app, "8");
        ActorDetailActivity profile = Robolectric.buildActivity(ActorDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TestSupport.idleUntil(() -> text(profile, R.id.txt_name).length() > 0);
        assertEquals("沈星河", text(profile, R.id.txt_name));
        assertEquals(5, ((RecyclerView) profile.findViewById(R.id.recycler_works)).getAdapter().getItemCount());
    }

    @Test
    public void pagerShowsEachMovie() {
        TestSupport.login("13908010003");
        Application app = RuntimeEnvironment.getApplication();
        List<MovieListItemModel> movies = new ArrayList<>();
        for (String mid : new String[]{"1001", "1002", "1003"}) {
            MovieListItemModel m = new MovieListItemModel();
            m.setMid(mid);
            m.setVcover("/img/v" + mid + ".png");
            movies.add(m);
        }
        MultipleMovieDetailActivity.start(app, movies, 0, null, "片单");
        MultipleMovieDetailActivity activity = Robolectric.buildActivity(MultipleMovieDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.view_pager);
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                activity.findViewById(R.id.img_next_page).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
            assertEquals(i, pager.getCurrentItem());
            androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().getFragments().get(i);
            page.getView().findViewById(R.id.img_cover).performClick();
            assertEquals(movies.get(i).getMid(), shadowOf(app).getNextStartedActivity().getStringExtra("id"));
        }
    }
}
