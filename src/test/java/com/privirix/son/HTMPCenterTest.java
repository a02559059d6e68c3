/*
 * These tests drive HTMPCenter.mobilePayment with sku, count and orderID. Left alone, EgamePay
 * answers payFailed; with ShadowEgamePay in @Config, each test picks paid or cancelled. Outcomes
 * are read from the latest toast and from UnityPlayer log lines of the form
 * ChargeDelegate.OnChargeResult(json).
 */
package com.privirix.son;

import static com.privirix.son.HTMPActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HTMPCenterTest
{
	@Before
	public void startGame() {
		// Each test starts with the activity set up, which also logs the one EgamePay init that
		// unknownOrMissingSkuNeverPays expects.
		Robolectric.buildActivity(HTMPActivity.class).setup();
	}

	private static void buy(String sku, String count) {
		Map<String, String> pars = new HashMap<String, String>();
		pars.put("sku", sku);
		pars.put("count", count);
		pars.put("orderID", "order-1");
		HTMPCenter.mobilePayment(pars);
		// idle runs whatever mobilePayment posted to the main looper, so toasts and logs are
		// complete before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void unpaidPurchaseShowsFailureAndSendsNothing() {
		buy("Coin400", "1");

		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("UnityPlayer").isEmpty());
	}

	@Test
	@Config(shadows = ShadowEgamePay.class)
	public void paidPurchaseSendsSuccessAndSkuToTheGame() throws Exception {
		ShadowEgamePay.paid = true;
		String[][] skus = {{"Coin400", "5112081", "购买400金币"}, {"Coin1200", "5112082", "购买1200金币"},
				{"Coin3600", "5112083", "购买3600金币"}, {"ActivateLevel", "5112084", "激活关卡"}};
		for (int i = 0; i < skus.length; i++) {
			buy(skus[i][0], "1");

			// Each sku must be passed to pay as exactly these two keys; for example, Coin1200
			// gives toolsAlias 5112082. Map.of equality also fails on any extra key.
			assertEquals(Map.of("toolsAlias", skus[i][1], "toolsDesc", skus[i][2]), ShadowEgamePay.params);
			// The log persists across iterations, so the i-th UnityPlayer line belongs to the i-th
			// purchase.
			String sent = logs("UnityPlayer").get(i);
			assertTrue(sent, sent.startsWith("ChargeDelegate.OnChargeResult("));
			// Drops the prefix up to "(" and the closing ")" to leave the JSON text.
			JSONObject result = new JSONObject(sent.substring(sent.indexOf('(') + 1, sent.length() - 1));
			assertEquals("SUCCESS", result.getString("result"));
			assertEquals(skus[i][0], result.getString("sku"));
		}
		// A successful purchase shows no toast at all.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	@Config(shadows = ShadowEgamePay.class)
	public void cancelledPurchaseShowsCancelAndSendsNothing() {
		ShadowEgamePay.paid = false;
		buy("Coin3600", "1");

		assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
		assertTrue(logs("UnityPlayer").isEmpty());
	}

	@Test
	public void unknownOrMissingSkuNeverPays() {
		buy("Coin9999", "1");
		assertEquals(1, ShadowToast.shownToastCount());
		assertEquals("支付参数错误", ShadowToast.getTextOfLatestToast());

		buy(null, "1");
		// The null sku adds no toast, since the count stays 1.
		assertEquals(1, ShadowToast.shownToastCount());
		// Neither bad sku reached pay, which would have logged a pay line after init.
		assertEquals(List.of("init com.zaltevel.ygys2.egame"), logs("EgamePay"));
	}

	@Test
	public void countThatIsNotANumberThrows() {
		// A count like "many" escapes mobilePayment as NumberFormatException instead of giving a
		// toast.
		assertThrows(NumberFormatException.class, () -> buy("Coin400", "many"));
	}
}
