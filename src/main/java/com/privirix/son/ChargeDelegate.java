/*
 * Turns a purchase result map into one JSON string message for the Unity game.
 */
package com.privirix.son;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

import java.util.Map;

public class ChargeDelegate
{
	/**
	 * Sends a purchase's result on to the Unity game's object and method of the same names, the
	 * map as a JSON object.
	 */
	public static void OnChargeResult(Map<String, String> result)
	{
		// Key order follows the map's iteration, as in {"result":"SUCCESS","sku":"Coin400"}.
		UnityPlayer.UnitySendMessage("ChargeDelegate", "OnChargeResult", new JSONObject(result).toString());
	}
}
