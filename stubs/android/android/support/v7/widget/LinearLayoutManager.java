package android.support.v7.widget;

import android.content.Context;

/** Stand-in for the support library's LinearLayoutManager: a vertical list, as the stand-in RecyclerView lays out. */
public class LinearLayoutManager extends RecyclerView.i {
    public LinearLayoutManager(Context context) {
    }
}
