/*
 * Robolectric tests of AC_Main's tabs, unbinding, bus registration and result listeners; of the
 * permission and accessibility hint dialogs, with their countdown, forwarding and Xiaomi variant;
 * and of ServerLog error logging. Each test builds activities with setup and drives the paused
 * main looper. idle runs work that is already posted, and idleFor advances the clock so delayed
 * timers fire. Dialogs are read through ShadowDialog.getLatestDialog, so each check sees the most
 * recently shown dialog. MonSDK and GifDrawable resolve to the simplified classes under stubs, so
 * their checks test only what the app hands them.
 */
package com.quateno.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dewu.ttldx.R;
import com.http.base.ServerLog;
import com.qb.mon.MonSDK;
import com.quateno.bean.eventtypes.ET_AC_Main_Base;
import com.quateno.bean.eventtypes.ET_PermissionSpecialLogic;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    /**
     * Advances the main looper clock by one second and runs every delayed message due in that
     * time, which is one countdown step.
     */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void mainStartsBoundAndTabsSelectOne() {
        AC_Main main = Robolectric.buildActivity(AC_Main.class).setup().get();
        assertTrue(main.tv_tab_1.isSelected());
        main.ll_tab_4.performClick();
        // idle runs work posted by the click before the selection is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.tv_tab_4.isSelected());
        main.iv_middle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // iv_middle selects tab 3 and clears tab 4.
        assertTrue(main.tv_tab_3.isSelected());
        assertFalse(main.tv_tab_4.isSelected());
        assertEquals(View.VISIBLE, main.view_tab_line_3.getVisibility());
    }

    /**
     * Passes only if the second unbind throws IllegalStateException, proving that destroy already
     * released the bindings, which also nulls the fields. A failed assertNull throws
     * AssertionError instead and fails the test.
     */
    @Test(expected = IllegalStateException.class)
    public void destroyUnbindsOnce() {
        ActivityController<AC_Main> controller = Robolectric.buildActivity(AC_Main.class).setup();
        AC_Main main = controller.get();
        controller.destroy();
        assertNull(main.ll_bottom);
        main.mUnbinder.unbind();
    }

    @Test
    public void busAndResultsWhileAlive() {
        ActivityController<AC_Main> controller = Robolectric.buildActivity(AC_Main.class).setup();
        AC_Main main = controller.get();
        // Nothing but setup ran, so the registration comes from the activity's own creation.
        assertTrue(EventBus.getDefault().isRegistered(main));
        List<Integer> got = new ArrayList<>();
        main.setOnActivityForResultListener((req, res, data) -> got.add(req));
        main.setOnActivityForResultListener(null);
        main.setOnActivityForResultListener((req, res, data) -> got.add(res));
        // receiveResult below hands result code 7 for request code 3 back through
        // onActivityResult, as if the started activity had answered.
        Intent request = new Intent("pick");
        main.startActivityForResult(request, 3);
        shadowOf(main).receiveResult(request, 7, null);
        // After destroy, main is off the bus, so the ET_AC_Main_Base post reaches none of its
        // handlers and must leave got unchanged.
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(main));
        EventBus.getDefault().post(new ET_AC_Main_Base());
        assertEquals(2, got.size());
    }

    @Test
    public void permissionHintShowsTitleAndGifThenCloses() {
        Intent intent = new Intent().putExtra("permissionName", "悬浮窗").putExtra("permissionPos", 2);
        AC_Permission_Hint hint = Robolectric.buildActivity(AC_Permission_Hint.class, intent).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.tv_title);
        // The title is a Spanned with two coloured parts: first the quoted app name, then the
        // permission name passed in the extras.
        Spanned text = (Spanned) title.getText();
        assertEquals("请在“助手应用”中开启悬浮窗", text.toString());
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("“助手应用”", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("悬浮窗", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
        ImageView anim = dialog.findViewById(R.id.iv_hint_anim);
        assertEquals(View.VISIBLE, anim.getVisibility());
        assertTrue(anim.getDrawable() instanceof GifDrawable);
        // Back on the dialog finishes the activity; further down, a click on iv_close does the
        // same on a freshly built one.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hint.isFinishing());

        hint = Robolectric.buildActivity(AC_Permission_Hint.class, intent).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_close).performClick();
        assertTrue(hint.isFinishing());
    }

    @Test
    public void accessibilityHintCountsDownAndForwards() {
        AC_Main main = Robolectric.buildActivity(AC_Main.class).setup().get();
        // Main is built first so that its bus subscriber can answer the forward event that
        // confirming posts.
        AC_AccessbiltyPermission_Hint hint = Robolectric.buildActivity(AC_AccessbiltyPermission_Hint.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the default build maker, the Xiaomi-only line tv_hint_3 stays GONE.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_hint_3).getVisibility());
        TextView sure = dialog.findViewById(R.id.tv_sure);
        // Each tick is one countdown step. The button shows 2 and then 1 while disabled, then
        // turns into the enabled action text.
        tick();
        assertEquals("请阅读说明(2)", sure.getText().toString());
        assertFalse(sure.isEnabled());
        tick();
        assertEquals("请阅读说明(1)", sure.getText().toString());
        tick();
        assertEquals("去开启", sure.getText().toString());
        assertTrue(sure.isEnabled());
        sure.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hint.isFinishing());
        // Confirming records the app-using reason through MonSDK, which is read back here.
        assertEquals("正在授权辅助权限", MonSDK.getAppUsingReason());
        // Both starts were recorded on main. getNextStartedActivity returns the hint first and the
        // settings action second.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AC_OpenAccessbilty_Hint.class.getName(), next.getComponent().getClassName());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());

        // The recorded intent is reused to build the open hint.
        AC_OpenAccessbilty_Hint open = Robolectric.buildActivity(AC_OpenAccessbilty_Hint.class, next).setup().get();
        Spanned title = (Spanned) ((TextView) open.findViewById(R.id.tv_title)).getText();
        ForegroundColorSpan span = title.getSpans(0, title.length(), ForegroundColorSpan.class)[0];
        assertEquals("“助手应用”", title.subSequence(title.getSpanStart(span), title.getSpanEnd(span)).toString());
        tick();
        assertFalse(open.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // It is still open after one second and finishing after 1.5, so it closes itself at a
        // delay in that range.
        assertTrue(open.isFinishing());
    }

    @Test
    public void accessibilityHintOnXiaomiShowsIconLineOnly() {
        // Changes Build.MANUFACTURER for this test, so Utils_Media.isXiaomi returns true and
        // tv_hint_1 gives way to the icon line.
        ShadowBuild.setManufacturer("Xiaomi");
        Robolectric.buildActivity(AC_AccessbiltyPermission_Hint.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_hint_1).getVisibility());
        TextView line = dialog.findViewById(R.id.tv_hint_3);
        assertEquals(View.VISIBLE, line.getVisibility());
        // Index 0 of getCompoundDrawables is the start-side drawable, so the line carries an icon.
        assertTrue(line.getCompoundDrawables()[0] != null);
        // Closing with iv_close also records the reason, just as confirming did.
        dialog.findViewById(R.id.iv_close).performClick();
        assertEquals("正在授权辅助权限", MonSDK.getAppUsingReason());
    }

    @Test
    public void serverLogWritesErrors() {
        // ServerLog takes both a string and a Throwable. Both are logged under tag ServerLog in
        // call order: the first as ERROR with the message, the second with the throwable attached.
        ServerLog.error("boom");
        ServerLog.error(new IllegalStateException("bad"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ServerLog");
        assertEquals(2, logs.size());
        assertEquals(Log.ERROR, logs.get(0).type);
        assertEquals("boom", logs.get(0).msg);
        assertEquals("bad", logs.get(1).throwable.getMessage());
    }
}
