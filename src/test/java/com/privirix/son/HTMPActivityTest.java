/*
 * These Robolectric tests watch the game activity only through side effects: log lines under the
 * EgamePay, EgameAgent and CheckTool tags, the latest AlertDialog, and isFinishing. launchGame
 * resolves the activity the way the launcher would, so a change to the manifest's launcher shows
 * up here. HTMPCenterTest and Start reuse logs and launchGame.
 */
package com.privirix.son;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HTMPActivityTest
{
	/**
	 * Keeps only the message texts under one tag, in logging order, so that tests can compare
	 * whole sequences with List.of. Each test starts with an empty log, which is why exactly one
	 * init line is expected.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Starts the manifest's launcher activity, as Android does. */
	static Activity launchGame() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The launch intent only names the class, so it is loaded by name. asSubclass throws
		// ClassCastException if the launcher is not an Activity, and launch is null, causing a
		// NullPointerException, if the manifest has no launcher.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate, resume and visible, so payment init and the first
		// analytics resume have already happened.
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	@Test
	public void launcherIntentStartsTheGameAndInitsPayments() throws Exception {
		Activity activity = launchGame();

		assertTrue(activity instanceof HTMPActivity);
		// Billing is initialised exactly once per launch, with the application's package name.
		assertEquals(List.of("init com.zaltevel.ygys2.egame"), logs("EgamePay"));
	}

	@Test
	public void pauseAndResumeReachAnalytics() {
		Robolectric.buildActivity(HTMPActivity.class).setup().pause().resume();

		String name = HTMPActivity.class.getName();
		// The first entry comes from setup's resume, so the expected order is resume, pause,
		// resume, each logged with the activity's class name.
		assertEquals(List.of("onResume " + name, "onPause " + name, "onResume " + name), logs("EgameAgent"));
	}

	@Test
	public void escapeFinishesOnlyWhenConfirmed() {
		HTMPActivity activity = Robolectric.buildActivity(HTMPActivity.class).setup().get();

		activity.OnEscape();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// idle runs whatever the click posted to the main looper before isFinishing is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Cancel must leave the activity running.
		assertFalse(activity.isFinishing());

		activity.OnEscape();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void moreGamesOpensThePromotion() {
		HTMPActivity activity = Robolectric.buildActivity(HTMPActivity.class).setup().get();

		activity.onMoreGameButtonClicked();

		// The promotion can only be seen as this one CheckTool line.
		assertEquals(List.of("more games"), logs("CheckTool"));
	}
}
