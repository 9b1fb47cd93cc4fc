// Stand-in for the host game's main activity, which the splash starts when it is done.
package com.welretia.game;

import android.app.Activity;

public class MainActivity extends Activity {
}
