package cn.egame.terminal.sdk.log;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the carrier game SDK's analytics: sends nothing, logs each call.
 */
public class EgameAgent
{
	public static void onPause(Context context)
	{
		Log.i("EgameAgent", "onPause " + context.getClass().getName());
	}

	public static void onResume(Context context)
	{
		Log.i("EgameAgent", "onResume " + context.getClass().getName());
	}
}
