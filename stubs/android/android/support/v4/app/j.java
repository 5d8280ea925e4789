package android.support.v4.app;

import android.app.Activity;

/** Stand-in for the support library's FragmentActivity: a framework activity whose fragment manager is f(). */
public class j extends Activity {
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }
}
