/*
 * These tests check WeChat entry through the manifest: start resolves each intent to whatever
 * activity the manifest declares at the package's wxapi.WXEntryActivity. One test builds a
 * response intent with the OpenSDK's own sender, so handleIntent sees what WeChat would send. The
 * other test uses a bare intent and expects no callback, but still expects the activity to close.
 */
package com.privirix.www.wechat.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityBaseTest
{
	private static Activity start(Intent intent) throws Exception {
		// resolveActivity gives null if the manifest lacks the activity, and the next line then
		// throws.
		ResolveInfo entry = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// WeChat starts this activity from outside the app, so the test fails if the manifest
		// stops exporting it.
		assertTrue(entry.activityInfo.exported);
		Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void responseFromWeChatIsHandledAndCloses() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
		resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
		MMessageActV2.Args args = new MMessageActV2.Args();
		args.targetPkgName = app.getPackageName();
		args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
		args.bundle = new Bundle();
		resp.toBundle(args.bundle);
		// send builds and starts the intent carrying the serialized response, aimed at the target
		// class. Under Robolectric the start is only recorded, and getNextStartedActivity returns
		// it.
		MMessageActV2.send(app, args);
		// The test adds the token extra that handleIntent looks for; the bare intent in the second
		// test lacks it.
		Intent fromWeChat = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");

		Activity activity = start(fromWeChat);

		// errCode survives the bundle round trip as -2, the ERR_USER_CANCEL set above. type is
		// read from resp, so the test does not fix its value.
		assertEquals("onResp type=" + resp.getType() + "\terrCode=-2", ShadowLog.getLogsForTag("wx").get(0).msg);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void intentNotFromWeChatCloses() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Activity activity = start(new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXEntryActivity"));

		// A refused intent calls neither onReq nor onResp, so nothing is logged under "wx".
		assertTrue(ShadowLog.getLogsForTag("wx").isEmpty());
		assertTrue(activity.isFinishing());
	}
}
