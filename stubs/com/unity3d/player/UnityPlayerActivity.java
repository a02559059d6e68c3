package com.unity3d.player;

import android.app.Activity;

/**
 * Stand-in for the Unity engine's activity, which is not rebuilt here: a plain Activity, so that
 * the game's own activity can start and run without the engine drawing anything.
 */
public class UnityPlayerActivity extends Activity
{
}
