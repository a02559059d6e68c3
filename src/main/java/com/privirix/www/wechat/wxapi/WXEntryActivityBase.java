/*
 * Every intent goes through handleIntent, whether it arrives at creation or is delivered later to
 * the running activity. handleIntent calls back onReq or onResp on this handler before finish
 * runs, and the callbacks only log.
 */
package com.privirix.www.wechat.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat starts the app's wxapi.WXEntryActivity with its request or response: this hands the
 * intent to the OpenSDK, logs what comes back and closes, back to the game.
 */
public class WXEntryActivityBase extends Activity implements IWXAPIEventHandler
{
	/**
	 * Set in onCreate before the first handle call, and onNewIntent relies on it already being
	 * set.
	 */
	private IWXAPI api;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// handleIntent needs no app id.
		api = WXAPIFactory.createWXAPI(this, null);
		handle(getIntent());
	}

	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent, getIntent would keep returning the intent that first created the
		// activity.
		setIntent(intent);
		handle(intent);
	}

	// An intent that is not from WeChat is refused by handleIntent, and closes the activity too.
	private void handle(Intent intent) {
		api.handleIntent(intent, this);
		// The activity finishes right after dispatch, so any work on a response has to happen
		// inside onReq or onResp.
		finish();
	}

	public void onReq(BaseReq req) {
		Log.d("wx", "onReq type=" + req.getType());
	}

	public void onResp(BaseResp resp) {
		// The test's cancelled share logs errCode=-2.
		Log.d("wx", "onResp type=" + resp.getType() + "\terrCode=" + resp.errCode);
	}
}
