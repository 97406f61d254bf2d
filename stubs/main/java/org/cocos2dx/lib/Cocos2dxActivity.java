/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity (the engine is a host program that is not
 * served): a plain Activity with no GL view.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
