/*
 * Runs the main wallet screen, which has a drawer with a grid of shortcut entries, a bottom row of
 * four buttons, and a content area that switches between the Task, More Apps and Invite & Earn
 * fragments. All fragment switching goes through replaceFragment. It tags each back stack entry
 * with the fragment's simple class name, and updateAppbar reads that same tag to restore the title
 * and label colours after back navigation or resume. The balance is read from
 * Application.preferences on resume and also arrives through updatePoint; both routes write it to
 * txtPoint and txtPoint1. Gift card, credits and drawer entries launch separate activities or
 * intents instead of fragments.
 */
package com.ss.tapearnwallet;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.internal.NavigationMenuView;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;
import com.ss.tapearnwallet.activity.CreaditHistoyActivity;
import com.ss.tapearnwallet.activity.FriendListActivity;
import com.ss.tapearnwallet.activity.NewGiftcardWouchar;
import com.ss.tapearnwallet.activity.ShowFeedbackActivity;
import com.ss.tapearnwallet.activity.SupportUsActivity;
import com.ss.tapearnwallet.fragment.InviteEarnFragmnet;
import com.ss.tapearnwallet.fragment.MoreappsFragmnet;
import com.ss.tapearnwallet.fragment.TaskBanner;
import com.ss.tapearnwallet.utils.PointUpdate;
import com.ss.tapearnwallet.utils.Preferences;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, PointUpdate {
    TextView txtAppbar, txtPoint, txtPoint1;

    LinearLayout layoutCredits;
    ImageButton layoutGiftWouchar, layoutTask, layoutMoreApps, layoutInvite;
    /**
     * These four labels are bound by ButterKnife.bind in onCreate, so they are null until that
     * call. The call has to come after setContentView so the views exist in the inflated layout.
     */
    @BindView(R.id.txtGiftWouchar)
    TextView txtGiftWouchar;
    @BindView(R.id.txtTask)
    TextView txtTask;
    @BindView(R.id.txtMOreApps)
    TextView txtMOreApps;
    @BindView(R.id.txtInvite)
    TextView txtInvite;
    private static final String TAG = "MainActivity";
    /**
     * The field is static, so the last value passed to updatePoint is shared across activity
     * instances. The labels themselves are refreshed from preferences on resume, not from this
     * field.
     */
    public static String point;
    NavigationView navigationView;
    TextView textEmail;
    TextView txtName;
    CircularImageView circularImageView;

    private PublisherInterstitialAd mInterstitialAd;
    TelephonyManager telephonyManager;
    /**
     * Holds 0 or 1 after onCreate and picks which ad unit id the interstitial uses.
     */
    int randomNum;
    GridView slideList;
    /**
     * These arrays run parallel to img, so grid position i shows img[i] and slidertext[i]. Click
     * handling matches on the text, so both arrays must stay aligned and six long. The empty last
     * entry matches no action.
     */
    String[] slidertext = {"Friend List", "Rate Us", "Support", "Rise Ticket", "Share", ""};
    int[] img = {R.drawable.friend_list, R.drawable.rateus, R.drawable.support, R.drawable.tickit, R.drawable.share, R.drawable.share};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, because requestWindowFeature must be
        // called before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        slideList = findViewById(R.id.slideList);
        layoutCredits = findViewById(R.id.layoutCredits);
        layoutGiftWouchar = findViewById(R.id.layoutGiftWouchar);
        layoutTask = findViewById(R.id.layoutTask);

        layoutMoreApps = findViewById(R.id.layoutMoreApps);
        layoutInvite = findViewById(R.id.layoutInvite);
        Log.e(TAG, "onCreate wifi status: " + Preferences.getWiFiStatusPhone(getApplicationContext()));
        txtAppbar = findViewById(R.id.txtAppbar);
        txtPoint = findViewById(R.id.txtPoint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));

        // The device id is stored in preferences every time this activity is created.
        String deviceId = telephonyManager.getDeviceId();
        Application.preferences.setDevicIde(deviceId);
        Random randomGenerator = new Random();
        int minRange = 0;
        int maxRange = 2;
        // nextInt(2) returns 0 or 1, and adding minRange of 0 leaves it unchanged. For example, a
        // value of 1 selects getAdMobFulScreen2.
        randomNum = randomGenerator.nextInt(maxRange) + minRange;
        mInterstitialAd = new PublisherInterstitialAd(this);

        if (randomNum == 0) {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen1());
        } else if (randomNum == 1) {

            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen2());
        } else {
            mInterstitialAd.setAdUnitId(Application.preferences.getAdMobFulScreen3());
        }
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        });
        navigationView = findViewById(R.id.nav_view);

        CustomSliderAdaptor customSlider = new CustomSliderAdaptor(MainActivity.this, img, slidertext);
        slideList.setAdapter(customSlider);
        slideList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatch uses the label text rather than the position, compared ignoring case. A
                // tap on the blank sixth cell runs no action, and every tap then closes the
                // drawer.
                String name = slidertext[position];
                if (name.equalsIgnoreCase("Friend List")) {
                    showFriendList();
                } else if (name.equalsIgnoreCase("Rate Us")) {
                    showRateUs();
                } else if (name.equalsIgnoreCase("Support")) {
                    showSupport();
                } else if (name.equalsIgnoreCase("Rise Ticket")) {
                    showRiseTicket();
                } else if (name.equalsIgnoreCase("Share")) {
                    showShare();
                }
                DrawerLayout drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);

            }
        });
        navigationView.setItemTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorWhite)));

        // Casts the navigation view's first child to its menu list so the divider decoration goes
        // between menu items.
        NavigationMenuView navMenuView = (NavigationMenuView) navigationView.getChildAt(0);

        navMenuView.addItemDecoration(new DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL));
        textEmail = findViewById(R.id.textEmail);
        txtName = findViewById(R.id.txtName);
        txtPoint1 = findViewById(R.id.txtPoint1);
        circularImageView = findViewById(R.id.imageViewProfile);
        // Both branches use the bbay drawable as placeholder and error image, so a pending or
        // failed load still shows the default avatar.
        if (Application.preferences.getPhotoUrl().length() == 0) {
            Picasso.with(this).load(String.valueOf(getResources().getDrawable(R.drawable.bbay))).placeholder(getResources().getDrawable(R.drawable.bbay))
                    .error(getResources().getDrawable(R.drawable.bbay))
                    .into(circularImageView);
        } else {
            Picasso.with(this).load(Application.preferences.getPhotoUrl()).placeholder(getResources().getDrawable(R.drawable.bbay))
                    .error(getResources().getDrawable(R.drawable.bbay))
                    .into(circularImageView);

        }
        textEmail.setText(Application.preferences.getEmail());
        // The name label shows the stored unique id.
        txtName.setText(Application.preferences.getUniqueId());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState matches the toggle icon to the drawer's current open or closed state.
        toggle.syncState();
        // Loading Task here makes it the first back stack entry, which onBackPressed relies on to
        // finish instead of emptying the content area.
        showTask();
        layoutGiftWouchar.setOnClickListener(this);
        layoutTask.setOnClickListener(this);

        layoutMoreApps.setOnClickListener(this);
        layoutInvite.setOnClickListener(this);
    }

    private void showShare() {
        Intent txtIntent = new Intent(android.content.Intent.ACTION_SEND);
        txtIntent.setType("text/plain");
        // The shared text is the TaskBanner message followed directly by the stored app link, with
        // no separator added here.
        txtIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                TaskBanner.SendMessageFriedn + Application.preferences.getAppUpdateLink());
        startActivity(Intent.createChooser(txtIntent, "Share"));
    }

    private void showRiseTicket() {
        Intent i = new Intent(MainActivity.this, ShowFeedbackActivity.class);
        startActivity(i);
    }

    private void showRateUs() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(Application.preferences.getAppUpdateLink()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Wired through MainActivity_ViewBinding rather than the onClick switch, because layoutCredits
     * never receives setOnClickListener(this).
     */
    @OnClick(R.id.layoutCredits)
    public void onclickCredits() {
        Intent i = new Intent(MainActivity.this, CreaditHistoyActivity.class);
        startActivity(i);
    }

    @Override
    public void onClick(View v) {
        // Handles the four bottom buttons registered at the end of onCreate. Any other view id
        // falls through with no action.
        switch (v.getId()) {
            case R.id.layoutGiftWouchar:
                showGiftCard();
                break;
            case R.id.layoutTask:
                showTask();
                break;

            case R.id.layoutMoreApps:
                showMOreApp();
                break;
            case R.id.layoutInvite:
                showInviteEarn();
                break;
        }
    }

    private void showInviteEarn() {
        // Turns the Invite label blue and the other three white, the same highlight pattern every
        // bottom-tab method follows.
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorWhite));
        txtTask.setTextColor(getResources().getColor(R.color.colorWhite));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorWhite));
        txtInvite.setTextColor(getResources().getColor(R.color.colorBlue));
        txtAppbar.setText("Invite & Earn");
        InviteEarnFragmnet inviteEarnFragmnet = new InviteEarnFragmnet();
        replaceFragment(inviteEarnFragmnet, InviteEarnFragmnet.class.getSimpleName());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to the fragment tagged TaskBanner, which is the tag
        // replaceFragment gives it through TaskBanner's simple class name.
        TaskBanner taskBanner = (TaskBanner) getSupportFragmentManager().findFragmentByTag("TaskBanner"); //this TAG must be same with the fragment tag mentioned in activity.
        taskBanner.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the balance each time the activity returns to the foreground. updateAppbar then
        // restyles the title and labels for whichever fragment now fills the content area.
        txtPoint.setText(Application.preferences.getNetBalance());
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
        updateAppbar(f);
        txtPoint1.setText(Application.preferences.getNetBalance());
    }


    private void showTask() {
        txtAppbar.setText("Task");

        // A new TaskBanner is built even when replaceFragment reuses the existing one and drops
        // this instance.
        TaskBanner taskBanner = new TaskBanner();
        replaceFragment(taskBanner, TaskBanner.class.getSimpleName());
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorWhite));
        txtTask.setTextColor(getResources().getColor(R.color.colorBlue));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorWhite));
        txtInvite.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * Returns to an existing entry instead of stacking duplicates. popBackStackImmediate with
     * flags 0 pops every entry above the one named tag and returns true if it popped any. For
     * example, with a stack of Task then More Apps, tapping Task pops More Apps and commits
     * nothing, leaving just Task. If the tagged fragment is already on top, nothing pops but
     * findFragmentByTag finds it, so again nothing is committed. That is why updateAppbar can call
     * showTask and the others just to restyle. Only an absent tag leads to a replace in
     * R.id.content and a push under that same tag.
     */
    public void replaceFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        boolean isPopped = fm.popBackStackImmediate(tag, 0);
        if (!isPopped && fm.findFragmentByTag(tag) == null) { //fragment not in back stack, create it.
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.content, fragment, tag);
            ft.addToBackStack(tag);
            ft.commit();
        }
    }

    @Override
    public void onBackPressed() {

        // With one entry left, the only fragment is the initial Task one, so the activity finishes
        // rather than popping it and leaving the content area empty.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            super.onBackPressed();
            // After the pop, the fragment now in R.id.content decides the title and which label is
            // highlighted.
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.content);
            updateAppbar(f);
        }
    }

    private void updateAppbar(Fragment f) {
        if (f != null) {
            // Relies on the tags set by replaceFragment, which are simple class names. A fragment
            // with any other tag leaves the app bar unchanged.
            String fragClassName = f.getTag();
            if (fragClassName.equals(TaskBanner.class.getSimpleName())) {
                showTask();
            } else if (fragClassName.equals(MoreappsFragmnet.class.getSimpleName())) {
                showMOreApp();
            } else if (fragClassName.equals(InviteEarnFragmnet.class.getSimpleName())) {
                showInviteEarn();
            }
        }
    }

    @Override
    public void updatePoint(String point) {
        // Implements PointUpdate by keeping the value in the static field and showing it on both
        // balance labels.
        MainActivity.point = point;
        txtPoint.setText(point);
        txtPoint1.setText(point);
    }

    private void showFriendList() {
        Intent i = new Intent(MainActivity.this, FriendListActivity.class);
        startActivity(i);
    }


    private void showSupport() {
        Intent i = new Intent(MainActivity.this, SupportUsActivity.class);
        startActivity(i);
    }


    private void showGiftCard() {
        Intent i = new Intent(MainActivity.this, NewGiftcardWouchar.class);
        startActivity(i);
        // Only the label highlight changes here. The title and content fragment stay as they were,
        // because the gift card screen is a separate activity.
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorBlue));
        txtTask.setTextColor(getResources().getColor(R.color.colorWhite));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorWhite));
        txtInvite.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    public void showMOreApp() {
        txtAppbar.setText("More Apps");
        MoreappsFragmnet moreappsFragmnet = new MoreappsFragmnet();
        replaceFragment(moreappsFragmnet, MoreappsFragmnet.class.getSimpleName());
        txtAppbar.setText("More Apps");
        txtGiftWouchar.setTextColor(getResources().getColor(R.color.colorWhite));
        txtTask.setTextColor(getResources().getColor(R.color.colorWhite));
        txtMOreApps.setTextColor(getResources().getColor(R.color.colorBlue));
        txtInvite.setTextColor(getResources().getColor(R.color.colorWhite));
    }


    /**
     * Drawer grid adapter over the parallel img and slidertext arrays. getCount follows
     * slidertext, so img needs at least as many entries.
     */
    private class CustomSliderAdaptor extends BaseAdapter {
        int[] img;
        String[] slidertext;
        MainActivity mainActivity;

        public CustomSliderAdaptor(MainActivity mainActivity, int[] iamge, String[] slidertext) {
            this.mainActivity = mainActivity;
            this.img = iamge;
            this.slidertext = slidertext;
        }


        @Override
        public int getCount() {
            return slidertext.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View rowView = LayoutInflater.from(mainActivity).inflate(R.layout.layout_custom_slider, null);
            TextView txtTitle = rowView.findViewById(R.id.txtName);
            ImageView imageView = rowView.findViewById(R.id.imgSlideVide);
            LinearLayout layoutView = rowView.findViewById(R.id.layoutView);
            // layoutView is made visible at the odd positions 1, 3 and 5. At even positions it
            // keeps the visibility defined in the row layout.
            if (i % 2 != 0) {
                Log.e(TAG, "getView come ");
                layoutView.setVisibility(View.VISIBLE);
            }
            // Position 5 is the blank slot, so its icon and title are hidden while the cell still
            // takes up its space.
            if (i == 5) {
                imageView.setVisibility(View.INVISIBLE);
                txtTitle.setVisibility(View.INVISIBLE);
            }
            imageView.setImageResource(img[i]);
            txtTitle.setText(slidertext[i]);
            return rowView;
        }

    }


}
