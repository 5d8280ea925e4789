package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.widget.Toolbar;

/** Stand-in for the support library's ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer. */
public class b implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;

    public b(Activity activity, DrawerLayout drawer, Toolbar toolbar, int openDescription, int closeDescription) {
        this.drawer = drawer;
        this.toolbar = toolbar;
        this.openDescription = openDescription;
        this.closeDescription = closeDescription;
    }

    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isOpen()) {
                drawer.b();
            } else {
                drawer.open();
            }
        });
        onDrawerChanged(drawer.isOpen());
    }

    @Override
    public void onDrawerChanged(boolean opened) {
        toolbar.setNavigationContentDescription(opened ? closeDescription : openDescription);
    }
}
