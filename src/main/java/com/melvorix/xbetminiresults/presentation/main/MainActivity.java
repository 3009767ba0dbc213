/*
 * Runs the results screen: a swipe-refreshable list, a side drawer of sports and championships,
 * and a toolbar whose items change with the screen mode. onCreate builds the injection component,
 * injects the presenter and registers itself as the presenter's router and view. Loaded data comes
 * back through updateResults, which fills the shared Results holder and refreshes the list and the
 * drawer. Drawer clicks and the calendar's OK item write filters into the shared ResultParam and
 * call refreshLoader to restart loading. startMode switches between normal, liked and calendar
 * modes, putting a fragment on the back stack for the last two, and onBackPressed returns to
 * normal.
 */
package com.melvorix.xbetminiresults.presentation.main;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.gc.materialdesign.views.ButtonFloat;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.google.common.base.Preconditions;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;
import com.melvorix.xbetminiresults.R;
import com.melvorix.xbetminiresults.classes.Contact;
import com.melvorix.xbetminiresults.classes.ResultList;
import com.melvorix.xbetminiresults.classes.ResultParam;
import com.melvorix.xbetminiresults.classes.Results;
import com.melvorix.xbetminiresults.presentation.common.BaseFreeFragment;
import com.melvorix.xbetminiresults.presentation.common.BasePresenter;
import com.melvorix.xbetminiresults.presentation.common.Layout;
import com.melvorix.xbetminiresults.presentation.injection.DaggerMainActivityComponent;
import com.melvorix.xbetminiresults.presentation.injection.DataModule;
import com.melvorix.xbetminiresults.presentation.injection.DomainModule;
import com.melvorix.xbetminiresults.presentation.injection.MainActivityComponent;
import com.melvorix.xbetminiresults.presentation.main.common.BaseMainActivity;
import com.melvorix.xbetminiresults.presentation.main.common.BaseMainFragment;
import com.melvorix.xbetminiresults.presentation.main.fragments.calendar.CalendarFragment;
import com.melvorix.xbetminiresults.presentation.main.fragments.likeds.LikedsFragment;
import com.melvorix.xbetminiresults.utilites.SlidingMenu;
import com.melvorix.xbetminiresults.utilites.SlidingMenuItemGroup;
import com.melvorix.xbetminiresults.utilites.SlidingTabLayout;
import com.melvorix.xbetminiresults.utilites.Utilites;

import javax.inject.Inject;

@Layout(id = R.layout.activity_main)
public class MainActivity extends BaseMainActivity implements MainRouter, MainActivityView, MenuItemCompat.OnActionExpandListener,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Duration in milliseconds of the flip played on each toolbar child when the mode changes.
     */
    private static final int MENU_ITEM_ANIMATION_DURATION = 850;
    /**
     * Duration in milliseconds of the fade-in played on the tabs when returning to normal mode.
     */
    private static final int TABS_ANIMATION_DURATION = 400;

    private static final String TOOLBAR_REMOVE_MODE_SPACES = "    ";

    /**
     * Set each time calendar mode starts; the OK menu item reads the selected date from it.
     */
    private CalendarFragment calendarFragment;
    private LikedsFragment likedsFragment;

    @Bind(R.id.fab)
    ButtonFloat floatingActionButton;

    @Bind(R.id.toolbar_actionbar)
    Toolbar toolbar;

    @Bind(R.id.pbLoadingQuotes)
    ProgressBarCircularIndeterminate pbLoadingQuotes;

    @Bind(R.id.tvNoInternet)
    TextView tvNoInternet;

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    @Bind(R.id.sl_tv)
    SlidingTabLayout tabLayout;

    /**
     * Null until inject() runs in onCreate; getPresenter and refreshLoader both use it.
     */
    @Inject
    MainActivityPresenter mainActivityPresenter;
    /**
     * Built in onCreate before inject(), which depends on it through getMainActivityComponent.
     */
    private MainActivityComponent mainActivityComponent;

    //main list view
    private DynamicListView lvMainListview;
    private MainArrayAdapter resultsAdapter;
    public enum Mode {NORMAL, LIKED, OK_CALENDAR}
    /**
     * Static, so it outlives a single activity instance; animateToolbar compares it with the
     * requested mode to decide whether to animate.
     */
    public static Mode mode;

    private SwipeRefreshLayout srQuotesRefresher;
    /**
     * Shared filter object: drawer clicks and the calendar set its sport, championship, games and
     * date fields, and each change is followed by refreshLoader.
     */
    private ResultParam resultParam;

    private MenuItem likedMenuItem;
    private MenuItem calendarMenuItem;
    private MenuItem okMenuItem;
    private SearchView mSearchView;

    //sliding menu
    private SlidingMenu slidingMenu;

    private TextView tvToolbarTitle;
    private int btnToolbarId;
    private ImageButton btnToolbarButton;

    /**
     * Returns 0, so the activity itself offers no floating-button icon.
     */
    @Override
    public int getFabButtonIcon() {
        return 0;
    }

    @Override
    public View.OnClickListener getFabButtonAction() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //copy input params
        resultParam = ResultParam.getInstance();

        mainActivityComponent = DaggerMainActivityComponent.builder()
                .dataModule(new DataModule())
                .domainModule(new DomainModule())
                .build();

        // Reset on every creation, because the static field may still hold the mode of an earlier
        // instance.
        mode = Mode.NORMAL;

        //refresher
        srQuotesRefresher = (SwipeRefreshLayout) findViewById(R.id.srQuotesRefresher);
        srQuotesRefresher.setOnRefreshListener(this);
        srQuotesRefresher.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);

        //toolbar
        setSupportActionBar(toolbar);
        // In normal mode the navigation icon opens or closes the drawer.
        toolbar.setNavigationOnClickListener(oclToolbar);

        //tabs
        tabLayout.setBackgroundColor(getResources().getColor(R.color.default_standart));
        tabLayout.setViewPager(null);

        initSlidingMenu();

        //init presenter
        inject();
        getPresenter().setRouter(this);
        getPresenter().setView(this);

        populateMainListview();
    }

    /**
     * Kept as a field so that startMode and resolveToolbar can restore the drawer toggle after
     * back navigation has replaced it.
     */
    View.OnClickListener oclToolbar = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            slidingMenu.togle();
        }
    };

    private void initSlidingMenu() {
        slidingMenu = new SlidingMenu(this);

        // Clicking a championship closes the drawer, filters by that child's iconId with the sport
        // and games filters cleared, reloads, and returns to normal mode. Returning false leaves
        // the click unconsumed.
        slidingMenu.expandableListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            slidingMenu.togle();

            resultParam.idSport = null;
            resultParam.idChamp = slidingMenu.slidingMenuAdapter.getGroup(groupPosition).get(childPosition).iconId;
            resultParam.idGames = null;
            refreshLoader();

            startMode(Mode.NORMAL);
            return false;
        });
        // A long press acts only on group rows: it filters by the group's sportId, sets the
        // championship filter to 0 and clears games. Long presses on child rows fall through
        // without any change.
        slidingMenu.expandableListView.setOnItemLongClickListener((parent, view, position, id) -> {
            if (parent.getItemAtPosition(position) instanceof SlidingMenuItemGroup) {
                slidingMenu.togle();

                SlidingMenuItemGroup sd = (SlidingMenuItemGroup) parent.getItemAtPosition(position);
                resultParam.idSport = sd.sportId;
                resultParam.idChamp = 0;
                resultParam.idGames = null;
                refreshLoader();
            }
            return false;
        });
    }

    private void populateMainListview() {
        // With no network, hides both loading indicators and fades in the no-internet message.
        // With a network, fades the message out if it is showing, then sets up the list once.
        logD("populateMainListview");

        //if no internet
        if (!Utilites.isNetworkConnected(this)) {
            toggleRefreshIndicatorsOn(false);
            tvNoInternet.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.FadeInUp)
                    .duration(1000)
                    .playOn(tvNoInternet);

        } else {
            // if yes internet
            if (tvNoInternet.getVisibility() == View.VISIBLE) {
                YoYo.with(Techniques.FadeInDown)
                        .duration(1000)
                        .playOn(tvNoInternet);
                tvNoInternet.setVisibility(View.GONE);
            }

            // The list and adapter are created only on the first call that finds a network, so
            // later calls, such as the one from updateResults, reuse them.
            if (lvMainListview == null) {
                lvMainListview = (DynamicListView) findViewById(R.id.lv_resultsItemList);
                lvMainListview.enableDragAndDrop();

                lvMainListview.setOnItemClickListener(this);
                lvMainListview.setOnItemLongClickListener(this);


                // Shows the progress indicator while the first data for the new adapter loads.
                toggleRefreshIndicatorsOn(true);
                resultsAdapter = new MainArrayAdapter(this);
                lvMainListview.setAdapter(resultsAdapter);
            }
        }
    }

    @Override
    @NonNull
    protected BasePresenter getPresenter() {
        return mainActivityPresenter;
    }

    @Override
    protected void inject() {
        getMainActivityComponent().inject(this);
    }

    @Override
    public MainActivityComponent getMainActivityComponent() {
        logD("getMainActivityComponent");
        return mainActivityComponent;
    }

    /**
     * detector of mode
     */
    private void startMode(Mode modeToStart) {
        //set toolbar colour
        toolbar.setBackgroundResource(R.color.default_standart);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        setStatusBarColor(getResources().getColor(R.color.default_add));

        //normal mode
        if (modeToStart == Mode.NORMAL) {
            likedMenuItem.setVisible(true);
            calendarMenuItem.setVisible(true);

            okMenuItem.setVisible(false);
            floatingActionButton.setVisibility(View.GONE);
            toolbar.setTitle(getString(R.string.app_name));
            toolbar.setNavigationIcon(R.mipmap.ic_toolbar_menu);
            toolbar.setNavigationOnClickListener(oclToolbar);

            // show the menu
            slidingMenu.actionBarDrawerToggle.setDrawerIndicatorEnabled(true);
            slidingMenu.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            slidingMenu.drawerLayout.setEnabled(true);
            slidingMenu.actionBarDrawerToggle.setHomeAsUpIndicator(null);

            // Assigned back to the static mode field: for example, LIKED to NORMAL makes the tabs
            // visible, flips each toolbar child and stores NORMAL, while NORMAL to NORMAL stores
            // NORMAL with no animation.
            mode = animateToolbar(mode, modeToStart);

        } //liked mode
        else if (modeToStart == Mode.LIKED) {
            likedMenuItem.setVisible(false);
            calendarMenuItem.setVisible(false);
            okMenuItem.setVisible(false);

            toolbar.setTitle(getString(R.string.liked));
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());

            // hide menu
            slidingMenu.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            slidingMenu.drawerLayout.setEnabled(false);
            Utilites.safeAnimate(tabLayout, 850, Techniques.FadeOutUp);
            tabLayout.setVisibility(View.GONE);

            mode = animateToolbar(mode, modeToStart);
            // A fresh fragment is pushed each time; its back-stack entry is what onBackPressed
            // later pops.
            likedsFragment = new LikedsFragment();
            addBackStack(likedsFragment);

        } //calendar mode
        else if (modeToStart == Mode.OK_CALENDAR) {
            likedMenuItem.setVisible(false);
            calendarMenuItem.setVisible(false);

            okMenuItem.setVisible(true);
            toolbar.setTitle(getString(R.string.calendar));
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());

            // hide menu
            slidingMenu.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            slidingMenu.drawerLayout.setEnabled(false);
            Utilites.safeAnimate(tabLayout, 850, Techniques.FadeOutUp);
            tabLayout.setVisibility(View.GONE);

            mode = animateToolbar(mode, modeToStart);
            // Stored in the field, since the OK item reads the chosen date from this instance.
            calendarFragment = new CalendarFragment();
            addBackStack(calendarFragment);
        }
    }

    public void setTabInvisible() {

    }

    /**
     * Animates the toolbar items (and the tabs when returning to normal mode) on a mode change
     *
     * @param oldMode mode is the simulator of "activities"-steps
     * @param newMode also mode
     * @return the mode that is now active
     */
    public MainActivity.Mode animateToolbar(MainActivity.Mode oldMode, MainActivity.Mode newMode) {
        // Starts as oldMode, so an unchanged mode returns itself and triggers no animation.
        MainActivity.Mode res = oldMode;

        if (oldMode != newMode) {
            if (newMode == MainActivity.Mode.NORMAL) {
                tabLayout.setVisibility(View.VISIBLE);
                Utilites.safeAnimate(tabLayout, TABS_ANIMATION_DURATION, Techniques.FadeInDown);
            }

            int cnt = toolbar.getChildCount();
            for (int i = 0; i < cnt; i++) {
                View child = toolbar.getChildAt(i);
                Utilites.safeAnimate(child, MENU_ITEM_ANIMATION_DURATION, Techniques.FlipInX);
            }

            res = newMode;
        }

        return res;
    }

    /**
     * simple method for working with status bar colours
     */
    private void setStatusBarColor(int color) {

        // Window.setStatusBarColor exists only from API 21 and needs the
        // draw-system-bar-backgrounds flag to take effect; on older versions the call does
        // nothing.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }

    /**
     * helping method, used to start base fragments
     *
     * @param fragment - it is a fragment, that is created by the "activities"-steps
     */
    private void addBackStack(BaseMainFragment fragment) {
        // Throws before any transaction is started if the fragment is null.
        Preconditions.checkNotNull(fragment);

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        // Replaces whatever occupies the content frame and records a back-stack entry named after
        // the fragment, so one back step restores the previous content.
        tx.replace(R.id.content_frame, fragment);

        tx.addToBackStack(fragment.getFragmentName());
        tx.commit();
    }

    /**
     * it is almost equals to that in MainActivity
     * the only difference is the "friendly" BaseFreeFragment
     */
    private void addBackStack(BaseFreeFragment fragment) {
        // Same replace-and-record steps as the BaseMainFragment overload, for the other fragment
        // type.
        Preconditions.checkNotNull(fragment);

        FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        tx.replace(R.id.content_frame, fragment);

        tx.addToBackStack(fragment.getFragmentName());
        tx.commit();
    }

    public void resolveFab(BaseMainFragment fragment) {
        // An icon id above 0 shows the button with that fragment's drawable and click action; 0,
        // as this activity returns, hides the button and removes its listener.
        if (fragment.getFabButtonIcon() > 0) {
            floatingActionButton.setDrawableIcon(getResources().getDrawable(fragment.getFabButtonIcon()));
            floatingActionButton.setVisibility(View.VISIBLE);
            floatingActionButton.setOnClickListener(fragment.getFabButtonAction());
        } else {
            floatingActionButton.setVisibility(View.GONE);
            floatingActionButton.setOnClickListener(null);
        }
    }

    public void resolveToolbar(BaseMainFragment fragment) {
        // While any fragment is on the back stack, the navigation icon goes back; otherwise it
        // toggles the drawer again.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            logD("resolveToolbar - onBack");
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        } else {
            logD("resolveToolbar - menu");
            toolbar.setNavigationOnClickListener(oclToolbar);
        }
    }

    @Override
    public void showMessages(Contact contact) {

    }

    @Override
    public void openContacts() {

    }

    /**
     * Clears the back stack and returns to normal mode,
     * or asks for a second press before exiting
     */
    @Override
    public void onBackPressed() {
        // With fragments stacked, pops all of them and returns to normal mode instead of leaving
        // the screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            final FragmentManager fm = getSupportFragmentManager();
            // popBackStack is queued rather than run at once, so the count stays the same while
            // this loop runs and it queues one pop per entry.
            for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                fm.popBackStack();
            }
            startMode(Mode.NORMAL);
        } else {
            // Without fragments, a first press only shows a toast; a second press within 5000 ms
            // of it ends the activity.
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastPress) > 5000) {
                Toast.makeText(getBaseContext(), "Нажмите еще раз для выхода", Toast.LENGTH_SHORT).show();
                lastPress = currentTime;
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    private long lastPress;


    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer toggle icon with the drawer state once the activity's restored state is
        // in place.
        slidingMenu.actionBarDrawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        // These three items are the ones startMode shows and hides; they are null until this runs.
        likedMenuItem = menu.findItem(R.id.action_liked);
        calendarMenuItem = menu.findItem(R.id.action_calendar);
        okMenuItem = menu.findItem(R.id.action_toolbar_ok);

        // Applies normal mode as soon as the menu items exist.
        if (toolbar != null) {
            startMode(Mode.NORMAL);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_liked:
                startMode(Mode.LIKED);
                break;

            case R.id.action_calendar:
                startMode(Mode.OK_CALENDAR);
                break;
            case R.id.action_toolbar_ok:

                // The same selected date goes into both begDate and endDate, so the reload covers
                // that single day.
                resultParam.begDate = calendarFragment.calendar.getSelectedDate();
                resultParam.endDate = calendarFragment.calendar.getSelectedDate();

                // Pops the calendar fragment, returns to normal mode, shows the loading indicator
                // and restarts loading with the new dates.
                final FragmentManager fm = getSupportFragmentManager();
                for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
                    fm.popBackStack();
                }

                startMode(Mode.NORMAL);
                tabLayout.setViewPager(null);
                toggleRefreshIndicatorsOn(true);
                refreshLoader();
                break;
        }

        // Every item, handled or not, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return true;
    }

    /**
     * Collapsing the action view always puts the screen back into normal mode.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        startMode(Mode.NORMAL);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        logD("onPrepareOptionsMenu");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        logD("onConfigurationChange");
        super.onConfigurationChanged(newConfig);
        // Lets the drawer toggle adjust its icon to the new configuration.
        slidingMenu.actionBarDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU: //по нажатию hard-кнопки

                // The hardware menu key opens or closes the drawer, and the event is still passed
                // on to the superclass.
                slidingMenu.togle();

                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        logD("onItemClick");
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public void setResults() {

    }

    @Override
    public void updateResults(ResultList results) {
        // The shared Results instance is swapped before the adapter and the sliding menu refresh.
        // populateMainListview runs first: it sets up the list once the network is back, and
        // resultsAdapter stays null while there is none.
        populateMainListview();
        toggleRefreshIndicatorsOn(false);
        Results.getInstance().swap(results);
        if (resultsAdapter != null) resultsAdapter.notifyDataSetChanged();
        slidingMenu.swap();
    }

    @Override
    public void onRefresh() {
        // Starts the swipe spinner when the refresh did not come from a swipe, so the progress bar
        // shown by refreshLoader stays hidden.
        if (!srQuotesRefresher.isRefreshing()) srQuotesRefresher.setRefreshing(true);
        refreshLoader();
    }

    private void logD(String st) {
    }

    public void toggleRefreshIndicatorsOn(boolean state) {
        // Off hides both indicators. On shows the centre progress bar only when the swipe spinner
        // is not running, so the two are never shown together.
        if (!state) {
            srQuotesRefresher.setRefreshing(false);
            pbLoadingQuotes.setVisibility(View.GONE);

        } else if (!srQuotesRefresher.isRefreshing()) pbLoadingQuotes.setVisibility(View.VISIBLE);
    }


    /**
     * make a load of data.
     */
    public void refreshLoader() {
        // Shows loading first, then asks the presenter to restart; results come back through
        // updateResults, which turns the indicators off again.
        toggleRefreshIndicatorsOn(true);
        mainActivityPresenter.restart();
    }

}
