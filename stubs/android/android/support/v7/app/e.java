package android.support.v7.app;

import android.support.v4.app.j;
import android.widget.Toolbar;

/** Stand-in for the support library's AppCompatActivity: its toolbar becomes the framework action bar. */
public class e extends j {
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public a g() {
        return new a(getActionBar());
    }
}
