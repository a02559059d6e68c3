/*
 * Unity player activity that sets up HTMPCenter payments on create, forwards pause and resume to
 * EgameAgent, and gives the game two entry points, OnEscape and onMoreGameButtonClicked, which
 * post their CheckTool calls to the UI thread because callers may be on another thread.
 */
package com.privirix.son;

import android.os.Bundle;
import android.util.Log;

import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.unity3d.player.UnityPlayerActivity;

public class HTMPActivity extends UnityPlayerActivity {
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		HTMPCenter.init(this);
	}

	protected void onPause() {
		super.onPause();
		EgameAgent.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
	}

	public void OnEscape() {
		Log.d("ht", "OnEscape");
		runOnUiThread(new Runnable() {
			public void run() {
				// The activity finishes only through the exit callback; cancel does nothing, so
				// the game keeps running when the user declines to quit.
				CheckTool.exit(HTMPActivity.this, new ExitCallBack() {
					public void exit() {
						HTMPActivity.this.finish();
					}

					public void cancel() {
					}
				});
			}
		});	
	}

    public void onMoreGameButtonClicked()
    {
		Log.d("ht", "onMoreGameButtonClicked");

        runOnUiThread(new Runnable()  
        {     
            public void run()  
            {     
                CheckTool.more(HTMPActivity.this);
            }     
        });  
    }

}
