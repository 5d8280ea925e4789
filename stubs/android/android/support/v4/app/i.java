package android.support.v4.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for the support library's Fragment: a framework fragment that hands its callbacks on under the shrunken names. */
public class i extends Fragment {
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        a(activity);
    }

    public void a(Activity activity) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        e();
    }

    public void e() {
    }

    @Override
    public void onStop() {
        super.onStop();
        f();
    }

    public void f() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        z();
    }

    public void z() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        d();
    }

    public void d() {
    }

    public boolean t() {
        return isAdded();
    }

    public Context j() {
        return getActivity();
    }

    public j l() {
        return (j) getActivity();
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
