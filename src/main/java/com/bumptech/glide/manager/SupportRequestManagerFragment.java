/*
 * Ties image requests to a support fragment's life. onStart, onStop and onDestroy are passed on to
 * an ActivityFragmentLifecycle after the fragment's own handling, and onLowMemory goes to the
 * RequestManager handed in through setRequestManager. On attach the fragment asks
 * RequestManagerRetriever for the fragment kept for its activity's support FragmentManager and
 * enters itself in that fragment's child set. It leaves that set again on detach, so the root
 * fragment knows which fragments currently hang below it.
 */
package com.bumptech.glide.manager;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bumptech.glide.RequestManager;

import java.util.HashSet;

public class SupportRequestManagerFragment extends android.support.v4.app.Fragment {
    /**
     * Used only by onLowMemory and getRequestManager; the fragment never builds one itself.
     */
    private RequestManager requestManager;
    /**
     * The fragment this one is registered with while attached; null before onAttach and after
     * onDetach.
     */
    private SupportRequestManagerFragment rootRequestManagerFragment;
    private final RequestManagerTreeNode requestManagerTreeNode = new SupportFragmentRequestManagerTreeNode();
    /**
     * A set, so a child added twice is held once, and removing it once drops it.
     */
    private final HashSet<SupportRequestManagerFragment> childRequestManagerFragments = new HashSet<>();
    /**
     * Receives the start, stop and destroy calls; it is the same object that was passed to the
     * constructor, so the caller can keep listening to it.
     */
    private final ActivityFragmentLifecycle lifecycle;

    public SupportRequestManagerFragment() {
        // Supplies a fresh lifecycle so the no-argument form still sets the final field lifecycle.
        this(new ActivityFragmentLifecycle());
    }

    /**
     * Lint flags fragments with non-default constructors because the system re-creates them
     * through the no-argument one, which would then get a new lifecycle instead of this one.
     */
    @SuppressLint("ValidFragment")
    public SupportRequestManagerFragment(ActivityFragmentLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    private void addChildRequestManagerFragment(SupportRequestManagerFragment child) {
        childRequestManagerFragments.add(child);
    }

    private void removeChildRequestManagerFragment(SupportRequestManagerFragment child) {
        childRequestManagerFragments.remove(child);
    }

    // Registers this fragment as a child of the root fragment of its activity.
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        rootRequestManagerFragment = RequestManagerRetriever.get().getSupportRequestManagerFragment(getActivity().getSupportFragmentManager());
        // Skipped when the returned fragment is this one, so a fragment never lists itself as its
        // own child.
        if (rootRequestManagerFragment != this) {
            rootRequestManagerFragment.addChildRequestManagerFragment(this);
        }
    }

    public void setRequestManager(RequestManager value) {
        requestManager = value;
    }

    public RequestManagerTreeNode getRequestManagerTreeNode() {
        return requestManagerTreeNode;
    }

    ActivityFragmentLifecycle getGlideLifecycle() {
        return lifecycle;
    }

    public RequestManager getRequestManager() {
        return requestManager;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // rootRequestManagerFragment is null when onAttach never ran. Clearing it means a second onDetach does nothing.
        if (rootRequestManagerFragment != null) {
            rootRequestManagerFragment.removeChildRequestManagerFragment(this);
            rootRequestManagerFragment = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super, so the fragment's own start is done before the lifecycle's listeners
        // hear of it.
        lifecycle.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycle.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // requestManager stays null until setRequestManager is called, so earlier low-memory calls are ignored.
        if (requestManager != null) {
            requestManager.onLowMemory();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle.onDestroy();
    }

    private class SupportFragmentRequestManagerTreeNode implements RequestManagerTreeNode {
    }
}
