/*
 * Drives MainActivity under Robolectric by clicking its cards and reading the grid, the ball_aray
 * list, the share texts, dialogs and toasts. setUp gives every test a freshly set-up activity, so
 * the subscription prompt is already showing when the test body begins. Recording tests set issub
 * directly and then tap cards. Billing tests swap in a logging BillingProcessor through
 * recordBillingCalls just before the action under test, so only that action's calls land in
 * billingCalls.
 */
package com.dorbetro.baccaratv2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MainActivity with the real billing library and no Play service, so it starts unsubscribed.
 * Tests of the recording jobs set issub from here, as a paid subscription would.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Every card the subscription gate covers, including back, clear and the main share button;
     * the unsubscribed loop expects each of them to raise a fresh prompt.
     */
    private static final int[] CARDS = {R.id.blue_button_Cardview, R.id.green_button_Cardview,
            R.id.red_button_Cardview, R.id.main_button, R.id.cardview_backbutton, R.id.cardview_clearbutton};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Subscribe and release calls made on the processor installed by recordBillingCalls, in call
     * order; JUnit builds a new test instance, and so a new list, for each test.
     */
    private final List<String> billingCalls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() runs create, start, resume and visible, so onCreate's prompt is on screen before
        // any test body runs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void tap(int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void recordBillingCalls() {
        // The activity is passed as the callback handler, and each override calls super, so
        // billing behaves as before and only the outcome is logged, e.g. "subscribe
        // baccarat_1_month_sub false" when no Play service can start the flow.
        activity.bp = new BillingProcessor(activity, "PLAY_CONSOLE_LICENCE_KEY", activity) {
            @Override
            public boolean subscribe(Activity from, String productId) {
                boolean started = super.subscribe(from, productId);
                billingCalls.add("subscribe " + productId + " " + started);
                return started;
            }

            @Override
            public void release() {
                billingCalls.add("release");
                super.release();
            }
        };
    }

    @Test
    public void unsubscribedShowsThePromptWhoseCancelShowsItAgainAndWhoseSubscribeAsksBilling() {
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Baccarat", shadowOf(prompt).getTitle());
        assertEquals("You must subscribe to continue using the app.", shadowOf(prompt).getMessage());

        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Dialog button clicks reach their listeners through a message on the main looper, so the
        // looper is idled before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(prompt, again);
        assertTrue(again.isShowing());

        recordBillingCalls();
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no Play service, subscribe returns false, so issub must stay false and this single
        // call is the only entry.
        assertEquals(Arrays.asList("subscribe baccarat_1_month_sub false"), billingCalls);
        assertFalse(activity.issub);
    }

    @Test
    public void everyCardWhileUnsubscribedShowsThePromptAndRecordsNothing() {
        for (int card : CARDS) {
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            tap(card, 1);
            assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
        }
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(activity.ball_aray.isEmpty());
        assertEquals("", text(R.id.blue_textview));
    }

    @Test
    public void resultCardsAddCellsWithTheirLetterAndColour() {
        activity.issub = true;
        tap(R.id.blue_button_Cardview, 1);
        tap(R.id.green_button_Cardview, 1);
        tap(R.id.red_button_Cardview, 1);
        // Idling lets the RecyclerView lay out its three cells so that getChildAt can read them.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.main_recyclerview);
        String[] letters = {"P", "T", "B"};
        // Expected fills for colour codes 1, 2 and 3, checked cell by cell against each
        // ColorDrawable background.
        int[] colours = {Color.rgb(13, 91, 174), Color.rgb(6, 184, 92), Color.rgb(250, 27, 27)};
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            View cell = grid.getChildAt(i);
            assertEquals(letters[i], ((TextView) cell.findViewById(R.id.cardview_textview)).getText());
            ColorDrawable fill = (ColorDrawable) cell.findViewById(R.id.cardview_imageview).getBackground();
            assertEquals(colours[i], fill.getColor());
        }
        assertEquals(Arrays.asList(1, 2, 3), activity.ball_aray);
    }

    @Test
    public void theGridStopsAt144() {
        activity.issub = true;
        // 145 taps are one past the limit, and the extra tap must leave both the adapter and
        // ball_aray at 144 entries.
        tap(R.id.red_button_Cardview, 145);
        assertEquals(144, activity.adapter.getItemCount());
        assertEquals(144, activity.ball_aray.size());
    }

    @Test
    public void backRemovesTheLastResultFromBothListsAndDoesNothingWhenEmpty() {
        activity.issub = true;
        tap(R.id.blue_button_Cardview, 1);
        tap(R.id.green_button_Cardview, 1);
        tap(R.id.red_button_Cardview, 1);

        tap(R.id.cardview_backbutton, 1);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(Arrays.asList(1, 2), activity.ball_aray);

        tap(R.id.cardview_backbutton, 3);
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(activity.ball_aray.isEmpty());
    }

    @Test
    public void clearEmptiesTheGridAndSharesAndTheNextResultShowsTheGridAgain() {
        activity.issub = true;
        tap(R.id.blue_button_Cardview, 12);
        tap(R.id.main_button, 1);
        // Twelve P results fill the window, so the P share is 12/12, shown as 100.0%.
        assertEquals("100.0%", text(R.id.blue_textview));

        tap(R.id.cardview_clearbutton, 1);
        RecyclerView grid = activity.findViewById(R.id.main_recyclerview);
        // Clear detaches the adapter from the grid instead of only emptying it, so the
        // RecyclerView reports no adapter.
        assertNull(grid.getAdapter());
        assertEquals(0, activity.adapter.getItemCount());
        assertTrue(activity.ball_aray.isEmpty());
        assertEquals("", text(R.id.blue_textview) + text(R.id.green_textview) + text(R.id.red_textview));

        tap(R.id.green_button_Cardview, 1);
        // The next result reattaches the same adapter instance that clear detached, now holding
        // only the new cell.
        assertSame(activity.adapter, grid.getAdapter());
        assertEquals(1, activity.adapter.getItemCount());
        assertEquals(Arrays.asList(2), activity.ball_aray);
    }

    @Test
    public void sharesCountOnlyTheLast12Results() {
        activity.issub = true;
        // The first three P results fall outside the window.
        tap(R.id.blue_button_Cardview, 6);
        tap(R.id.green_button_Cardview, 2);
        tap(R.id.red_button_Cardview, 7);
        // Of 15 results the window keeps the last 12, which are 3 P, 2 T and 7 B. The shares print
        // as float values, so 3/12 gives 25.0%, 2/12 gives 16.666668% and 7/12 gives 58.333332%.
        tap(R.id.main_button, 1);
        assertEquals("25.0%", text(R.id.blue_textview));
        assertEquals("16.666668%", text(R.id.green_textview));
        assertEquals("58.333332%", text(R.id.red_textview));
    }

    @Test
    public void fewerThan12ResultsClearTheSharesAndSaySo() {
        activity.issub = true;
        tap(R.id.red_button_Cardview, 12);
        tap(R.id.main_button, 1);
        assertEquals("100.0%", text(R.id.red_textview));

        // One back press leaves 11 results, one short of the window, so the next share press must
        // blank all three texts and show a toast instead.
        tap(R.id.cardview_backbutton, 1);
        tap(R.id.main_button, 1);
        assertEquals("", text(R.id.blue_textview) + text(R.id.green_textview) + text(R.id.red_textview));
        assertEquals("You must choose at least 12", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void telegramIconOpensTheChannelEvenUnsubscribed() {
        // issub is still false here, yet the tap starts a VIEW intent, so the icon sits outside
        // the subscription gate.
        tap(R.id.telegram_icon, 1);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://chat.example/channel", view.getDataString());
    }

    @Test
    public void billingCallbacksPromptToastStayLockedOnAnUnsignedPurchaseAndReleaseOnDestroy() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity.onBillingError(3, new Throwable("Billing service unavailable on device."));
        assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());

        activity.onPurchaseHistoryRestored();
        assertEquals("You already have an existing subscription.", ShadowToast.getTextOfLatestToast());

        // A purchase whose signature is the literal text unsigned must not unlock the app: issub
        // stays false and a blue tap still records nothing.
        activity.onProductPurchased("baccarat_1_month_sub",
                new PurchaseInfo("{\"productId\":\"baccarat_1_month_sub\",\"purchaseToken\":\"t\"}", "unsigned"));
        assertFalse(activity.issub);
        tap(R.id.blue_button_Cardview, 1);
        assertEquals(0, activity.adapter.getItemCount());

        // The logger is installed only now, so destroy's single release is the only entry.
        recordBillingCalls();
        controller.destroy();
        assertEquals(Arrays.asList("release"), billingCalls);
    }
}
