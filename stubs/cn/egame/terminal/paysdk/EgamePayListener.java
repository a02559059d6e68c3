package cn.egame.terminal.paysdk;

import java.util.Map;

/**
 * Stand-in for the carrier game SDK's payment callback, as HTMPCenter implements it.
 */
public interface EgamePayListener
{
	void paySuccess(Map<String, String> params);

	void payFailed(Map<String, String> params, int errorInt);

	void payCancel(Map<String, String> params);
}
