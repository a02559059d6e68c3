/*
 * The run makes no assertions and only prints. Without ShadowEgamePay, billing answers payFailed,
 * so a known sku ends with the failure toast, and the exit dialog is confirmed, so the activity
 * ends finishing.
 */
package com.privirix.son;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the game as Android would, then does what the Unity game's scripts do, printing what
 * comes back: mvn -q test -Dtest=Start -Dsku=Coin400 -Dcount=1 -DorderID=order-1
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
	@Test
	public void run() throws Exception {
		// Set before launch so that every log line, from the EgamePay init to the UnityPlayer
		// messages, is printed to standard output as well.
		ShadowLog.stream = System.out;
		HTMPActivity activity = (HTMPActivity) HTMPActivityTest.launchGame();
		System.out.println("launched " + activity.getClass().getName());

		Map<String, String> pars = new HashMap<String, String>();
		// Without -Dsku this puts null, which mobilePayment answers without paying or a toast.
		// count defaults to "1", and orderID may be null.
		pars.put("sku", System.getProperty("sku"));
		pars.put("count", System.getProperty("count", "1"));
		pars.put("orderID", System.getProperty("orderID"));
		HTMPCenter.mobilePayment(pars);
		// Runs what mobilePayment posted, so the toast exists before it is printed.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

		activity.onMoreGameButtonClicked();

		activity.OnEscape();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("dialog: " + shadowOf(dialog).getMessage() + " [" + dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText()
				+ "] [" + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]; confirming");
		// Confirming calls the exit callback, and the idle that follows lets the finish take
		// effect before it is printed.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("activity finished: " + activity.isFinishing());
	}
}
