/*
 * Adds nothing to WXEntryActivityBase, whose behaviour it inherits unchanged.
 */
package com.zaltevel.ygys2.egame.wxapi;

import com.privirix.www.wechat.wxapi.WXEntryActivityBase;

public class WXEntryActivity extends WXEntryActivityBase
{
}
