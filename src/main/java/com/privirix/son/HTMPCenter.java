/*
 * Maps a game SKU to an EgamePay charge point and starts the payment, then reports success back to
 * ChargeDelegate and shows toasts for other outcomes. The shared static context from init is used
 * by pay and showToast, so init must run first.
 */
package com.privirix.son;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.HashMap;
import java.util.Map;

public class HTMPCenter
{
	/**
	 * Stays null until init runs; showToast would then throw a NullPointerException.
	 */
	private static Context mContext = null;

	public static void init(Context context)
	{
		mContext = context;

        EgamePay.init(context);
	}

	//支付
	public static void mobilePayment(Map<String, String> pars)
	{
		Log.i("ht", pars.toString());
		int price = 0;
		String priceName = null;
		String priceDesc = null;
		String payCode = "";
		final String sku = pars.get("sku");
		// A missing or non-numeric count throws NumberFormatException before any charge; count is
		// otherwise only logged.
		int count = Integer.parseInt(pars.get("count"));
		String orderId = pars.get("orderID");
		
		// A null sku returns without a toast or callback.
		if(sku != null)
		{
			if(sku.equals("Coin400")){
				price = 2;
				priceName = "金币x400";
				priceDesc = "购买400金币";
				payCode = "5112081";
			}else if(sku.equals("Coin1200")){
				price = 5;
				priceName = "金币x1200";
				priceDesc = "购买1200金币";
				payCode = "5112082";
			}else if(sku.equals("Coin3600")){
				price = 12;
				priceName = "金币x3600";
				priceDesc = "购买3600金币";
				payCode = "5112083";
			}else if(sku.equals("ActivateLevel")){
				price = 6;
				priceName = "激活关卡";
				priceDesc = "激活关卡";
				payCode = "5112084";
			}	

			// Any SKU other than the four listed leaves payCode empty, so only an error toast is
			// shown.
			if (TextUtils.isEmpty(payCode)) {
				showToast("支付参数错误");
			}else{
				
				Log.d("ht", "count="+count+"\torderId="+orderId+"\tamount="+price+"\tname="+priceName);
				
				HashMap<String, String> payParams = new HashMap<String, String>();
				payParams.put("toolsAlias", payCode);// 计费点
				payParams.put("toolsDesc", priceDesc);// 计费点的说明
				EgamePay.pay(mContext, payParams, new EgamePayListener() {
					
					@Override
					public void paySuccess(Map<String, String> params) {
						Log.d("ht", "支付成功，params=" + params);
						
                        Map<String,String> customMap = new HashMap<String,String>();
						customMap.put("result", "SUCCESS");
						customMap.put("sku", sku);
						// Only success reaches ChargeDelegate, with the original sku; failure and
						// cancel just show a toast.
						ChargeDelegate.OnChargeResult(customMap);

					}
					
					@Override
					public void payFailed(Map<String, String> params, int errorInt) {
						Log.d("ht", "支付失败，params=" + params);
						showToast("支付失败");
					}
					
					@Override
					public void payCancel(Map<String, String> params) {
						Log.d("ht", "支付取消，params=" + params);
						showToast("支付取消");
					}
				});
				
			}
		}
	}
	
	public static void showToast(final String message) {
		// Posting to the main looper lets the payment callbacks call this from any thread.
		Handler handler = new Handler(mContext.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

}
