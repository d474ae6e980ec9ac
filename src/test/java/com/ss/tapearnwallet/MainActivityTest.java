/*
 * Drives MainActivity under Robolectric: start seeds the default preferences and sets the activity
 * up, then each test clicks views, presses back or pauses and resumes through the shared
 * controller, and checks the shown fragment, title, tab colours, back-stack depth and started
 * intents. click idles the main looper so work it posted finishes before assertTab or nextStarted
 * look.
 */
package com.ss.tapearnwallet;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ss.tapearnwallet.activity.CreaditHistoyActivity;
import com.ss.tapearnwallet.activity.FriendListActivity;
import com.ss.tapearnwallet.activity.NewGiftcardWouchar;
import com.ss.tapearnwallet.activity.ShowFeedbackActivity;
import com.ss.tapearnwallet.activity.SupportUsActivity;
import com.ss.tapearnwallet.fragment.InviteEarnFragmnet;
import com.ss.tapearnwallet.fragment.MoreappsFragmnet;
import com.ss.tapearnwallet.fragment.TaskBanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Matches the store link Preferences builds when no appUpdateLink is stored.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=com.ss.tapearnwallet";
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
    private MainActivity activity;

    @Before
    public void start() {
        // commit rather than apply so the values are written before setup reads them; these are
        // what the header text checks expect.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("netBalance", "120").putString("email", "me@example.com").putString("uniqueId", "U42").commit();
        activity = controller.setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idling the looper runs work the click posted, such as fragment transactions, before any
        // check reads the fragment manager.
        shadowOf(activity.getMainLooper()).idle();
    }

    /** The fragment shown, the title and the one blue tab label agree, with this many back-stack entries. */
    private void assertTab(Class<? extends Fragment> fragment, String title, int label, int entries) {
        assertEquals(fragment, activity.getSupportFragmentManager().findFragmentById(R.id.content).getClass());
        assertEquals(title, text(R.id.txtAppbar));
        assertEquals(entries, activity.getSupportFragmentManager().getBackStackEntryCount());
        // Only the given label may be blue: for txtTask, the gift card, More Apps and Invite
        // labels must be white.
        for (int id : new int[]{R.id.txtGiftWouchar, R.id.txtTask, R.id.txtMOreApps, R.id.txtInvite}) {
            int colour = activity.getResources().getColor(id == label ? R.color.colorBlue : R.color.colorWhite);
            assertEquals(colour, ((TextView) activity.findViewById(id)).getCurrentTextColor());
        }
    }

    private Intent nextStarted() {
        // Removes and returns the oldest started intent, or null when none is queued.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startsOnTheTaskTabWithTheStoredValues() {
        // One entry at start: the first Task fragment is itself added to the back stack.
        assertTab(TaskBanner.class, "Task", R.id.txtTask, 1);
        assertEquals("120", text(R.id.txtPoint));
        assertEquals("120", text(R.id.txtPoint1));
        assertEquals("me@example.com", text(R.id.textEmail));
        assertEquals("U42", text(R.id.txtName));
    }

    @Test
    public void tabsSwapTheFragmentAndPopBackToOneAlreadyOnTheStack() {
        click(R.id.layoutMoreApps);
        assertTab(MoreappsFragmnet.class, "More Apps", R.id.txtMOreApps, 2);
        click(R.id.layoutInvite);
        assertTab(InviteEarnFragmnet.class, "Invite & Earn", R.id.txtInvite, 3);
        // Task is already the bottom entry, so choosing it pops back to it: 3 entries drop to 1
        // rather than growing to 4.
        click(R.id.layoutTask);
        assertTab(TaskBanner.class, "Task", R.id.txtTask, 1);
    }

    @Test
    public void giftCardTabOpensItsScreenAndOnReturnTheShownTabIsHighlighted() {
        click(R.id.layoutMoreApps);
        click(R.id.layoutGiftWouchar);
        // Gift card starts an activity instead of swapping the fragment, so the More Apps fragment
        // stays beneath it.
        assertEquals(NewGiftcardWouchar.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(activity.getResources().getColor(R.color.colorBlue), ((TextView) activity.findViewById(R.id.txtGiftWouchar)).getCurrentTextColor());
        // Resuming moves the highlight from the gift card label back to More Apps.
        controller.pause().resume();
        assertTab(MoreappsFragmnet.class, "More Apps", R.id.txtMOreApps, 2);
    }

    @Test
    public void creditsBoxOpensTheCreditHistory() {
        click(R.id.layoutCredits);
        assertEquals(CreaditHistoyActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void drawerGridOpensEachItemAndTheBlankCellNothing() {
        GridView grid = (GridView) activity.findViewById(R.id.slideList);
        // Position 5 is the blank cell: its name is invisible while its layoutView stays visible.
        View blank = grid.getAdapter().getView(5, null, grid);
        assertEquals(View.INVISIBLE, blank.findViewById(R.id.txtName).getVisibility());
        assertEquals(View.VISIBLE, blank.findViewById(R.id.layoutView).getVisibility());
        // Item positions map 0 friend list, 1 rate via ACTION_VIEW on the store link, 2 support, 3
        // feedback, 4 share, 5 nothing.
        grid.performItemClick(null, 0, 0);
        assertEquals(FriendListActivity.class.getName(), nextStarted().getComponent().getClassName());
        grid.performItemClick(null, 1, 0);
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(LINK, rate.getDataString());
        grid.performItemClick(null, 2, 0);
        assertEquals(SupportUsActivity.class.getName(), nextStarted().getComponent().getClassName());
        grid.performItemClick(null, 3, 0);
        assertEquals(ShowFeedbackActivity.class.getName(), nextStarted().getComponent().getClassName());
        grid.performItemClick(null, 4, 0);
        // Share is wrapped in a chooser, so the text sits on the inner intent carried in
        // EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(TaskBanner.SendMessageFriedn + LINK, share.getStringExtra(Intent.EXTRA_TEXT));
        grid.performItemClick(null, 5, 0);
        assertNull(nextStarted());
    }

    @Test
    public void backReturnsToThePreviousTabAndAtTheFirstFinishes() {
        click(R.id.layoutMoreApps);
        activity.onBackPressed();
        assertTab(TaskBanner.class, "Task", R.id.txtTask, 1);
        assertFalse(activity.isFinishing());
        // With only the first entry left, back finishes the activity instead of emptying the
        // container.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void updatePointShowsTheNewValueUntilResumeShowsTheStoredBalance() {
        activity.updatePoint("250");
        assertEquals("250", text(R.id.txtPoint));
        assertEquals("250", text(R.id.txtPoint1));
        assertEquals("250", MainActivity.point);
        // updatePoint changes the two labels and MainActivity.point but not the stored netBalance,
        // so resume shows 120 again.
        controller.pause().resume();
        assertEquals("120", text(R.id.txtPoint));
        assertEquals("120", text(R.id.txtPoint1));
    }

    @Test
    public void unbindClearsTheBindingOnce() {
        // Binding the activity again yields an Unbinder for this test; unbind nulls bound fields
        // such as txtTask and removes click listeners.
        Unbinder unbinder = ButterKnife.bind(activity);
        unbinder.unbind();
        assertNull(activity.txtTask);
        assertFalse(activity.findViewById(R.id.layoutCredits).hasOnClickListeners());
        try {
            // ButterKnife's Unbinder throws IllegalStateException on a second unbind, so reaching
            // fail means that call did not throw.
            unbinder.unbind();
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
