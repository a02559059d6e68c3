package cn.egame.terminal.paysdk;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the carrier game SDK's billing, which is not rebuilt here: nothing is ever paid,
 * so every payment fails.
 */
public class EgamePay
{
	public static void init(Context context)
	{
		Log.i("EgamePay", "init " + context.getPackageName());
	}

	public static void pay(Context context, Map<String, String> params, EgamePayListener listener)
	{
		Log.i("EgamePay", "pay " + params + ": unpaid");
		listener.payFailed(params, -1); // -1: no billing service is here
	}
}
