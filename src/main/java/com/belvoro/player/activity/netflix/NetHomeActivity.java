/*
 * Hosts a screen with a start-side navigation drawer beside a content frame. The title bar's left
 * button toggles the drawer, the drawer's list is driven by NavAdapter, and initData places a
 * NetListFragment into the content frame. A tap selects a row only when its item is a
 * SingleNavItem. Back closes an open drawer before falling through to default handling. initViews
 * finds the views before initListeners attaches handlers, and navAdapter is assigned later in
 * initData.
 */
package com.belvoro.player.activity.netflix;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FragmentUtils;
import com.belvoro.player.R;
import com.belvoro.player.activity.BaseActivity;
import com.belvoro.player.adapter.NavAdapter;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.fragment.NetListFragment;
import com.belvoro.player.model.NavItem;
import com.belvoro.player.model.SingleNavItem;
import com.belvoro.player.widget.TitleView;

/**
 * 网飞首页
 */

public class NetHomeActivity extends BaseActivity {

    private DrawerLayout drawerLayout;
    private TitleView titleView;
    private FrameLayout contentFrame;

    private RelativeLayout navView;
    private ImageView avatarImage, changeImage;
    private TextView userNameText;
    private RecyclerView recyclerView;
    private NavAdapter navAdapter;

    /**
     * Created and added once in initData; this field keeps the reference to that fragment.
     */
    private NetListFragment listFragment;

    @Override
    protected void parseIntent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_net_home;
    }

    @Override
    protected void initViews() {
        drawerLayout = findViewById(R.id.drawer_layout);
        titleView = findViewById(R.id.title_view);
        contentFrame = findViewById(R.id.content);

        navView = findViewById(R.id.nav_view);
        avatarImage = findViewById(R.id.img_avatar);
        userNameText = findViewById(R.id.txt_user_name);
        changeImage = findViewById(R.id.img_change);
        recyclerView = findViewById(R.id.recycler_view);

        // Called only after the lookups above, since every listener attaches to one of those
        // views.
        initListeners();
    }

    protected void initListeners() {
        // Checks the drawer state on each tap, so the same button both opens and closes the start
        // drawer.
        titleView.setLeftBtnImg(R.drawable.ic_list_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        titleView.setRightBtnImg(R.drawable.ic_find_in_page_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // Attached in initViews but reads navAdapter, which initData assigns. The tapped position
        // indexes navAdapter.getData() directly, so it must match the adapter's rows.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int position) {
                NavItem item = navAdapter.getData().get(position);

                // Only SingleNavItem rows are selectable. For example, tapping position 2 when it
                // holds a SingleNavItem calls selectItem(2), while any other NavItem type at that
                // position changes nothing.
                if (item instanceof SingleNavItem) {
                    navAdapter.selectItem(position);
                }

            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

            }
        });

    }

    @Override
    protected void initData() {
        navAdapter = new NavAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(navAdapter);

        // FragmentUtils.add puts the fragment into the R.id.content container, the same view held
        // in contentFrame.
        listFragment = new NetListFragment();
        FragmentUtils.add(getSupportFragmentManager(), listFragment, R.id.content);

    }

    @Override
    public void onBackPressed() {
        // An open drawer absorbs the first back press; only with the drawer shut does the activity
        // handle back normally.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }
}
