package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the support library's RecyclerView: a scrolling vertical list, a holder a row from its adapter. */
public class RecyclerView extends ScrollView {
    public abstract static class a_2 {
        private RecyclerView view;

        public abstract int a();

        public long a(int position) {
            return -1;
        }

        public int b(int position) {
            return 0;
        }

        public abstract x b(ViewGroup parent, int viewType);

        public abstract void a(x holder, int position);

        public final void e() {
            if (view != null) {
                view.fill();
            }
        }
    }

    public abstract static class x {
        public final View itemView;

        public x(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class i {
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event);
    }

    private final LinearLayout rows;
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private a_2 adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    public void setAdapter(a_2 adapter) {
        this.adapter = adapter;
        adapter.view = this;
        fill();
    }

    /** Rows are always laid out vertically, the one layout this stand-in has. */
    public void setLayoutManager(i layoutManager) {
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void a(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    private void fill() {
        rows.removeAllViews();
        for (int position = 0; position < adapter.a(); position++) {
            x holder = adapter.b(rows, adapter.b(position));
            adapter.a(holder, position);
            rows.addView(holder.itemView);
        }
    }

    public View findChildViewUnder(float x, float y) {
        float top = y + getScrollY();
        for (int n = 0; n < rows.getChildCount(); n++) {
            View row = rows.getChildAt(n);
            if (x >= row.getLeft() && x < row.getRight() && top >= row.getTop() && top < row.getBottom()) {
                return row;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return rows.indexOfChild(child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
