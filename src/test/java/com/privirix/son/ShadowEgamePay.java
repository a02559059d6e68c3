/*
 * Replaces EgamePay.pay in tests that name this class in @Config. It answers at once with
 * paySuccess or payCancel, as paid says, and records the params for assertions.
 */
package com.privirix.son;

import android.content.Context;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Tests only: billing that answers paid (or cancelled), which the stand-in never does. */
@Implements(EgamePay.class)
public class ShadowEgamePay
{
	/**
	 * Static and never reset, so each test sets it before buying.
	 */
	static boolean paid;
	static Map<String, String> params;

	@Implementation
	protected static void pay(Context context, Map<String, String> payParams, EgamePayListener listener) {
		params = payParams;
		if (paid) {
			listener.paySuccess(payParams);
		} else {
			listener.payCancel(payParams);
		}
	}
}
