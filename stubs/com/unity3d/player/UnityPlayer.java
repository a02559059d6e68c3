package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine's player: no game scripts run here, so a message meant for them
 * is logged instead.
 */
public class UnityPlayer
{
	public static void UnitySendMessage(String gameObject, String method, String message)
	{
		Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
	}
}
