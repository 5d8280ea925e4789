package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the support library's DrawerLayout: its last child is the drawer, shown only while open. */
public class DrawerLayout extends FrameLayout {
    public interface DrawerListener {
        void onDrawerChanged(boolean opened);
    }

    private final List<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        drawer().setVisibility(GONE);
    }

    private View drawer() {
        return getChildAt(getChildCount() - 1);
    }

    public boolean isOpen() {
        return drawer().getVisibility() == VISIBLE;
    }

    public void open() {
        show(true);
    }

    public void a(DrawerListener listener) {
        listeners.add(listener);
    }

    public void b() {
        show(false);
    }

    private void show(boolean open) {
        drawer().setVisibility(open ? VISIBLE : GONE);
        for (DrawerListener listener : listeners) {
            listener.onDrawerChanged(open);
        }
    }
}
