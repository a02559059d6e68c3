package cn.play.dserv;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for the carrier SDK's service tool: a plain exit dialog, and a log line in place of
 * the carrier's more-games promotion page.
 */
public class CheckTool
{
	public static void exit(Context context, final ExitCallBack callBack)
	{
		new AlertDialog.Builder(context)
			.setMessage("退出游戏？")
			.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callBack.exit();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					callBack.cancel();
				}
			})
			.show();
	}

	public static void more(Context context)
	{
		Log.i("CheckTool", "more games");
	}
}
