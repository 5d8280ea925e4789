/*
 * Loads the day's matches from the server and shows them as a list in this fragment, with a
 * message and an animation in place of the list when there is nothing to show. onCreateView
 * inflates the layout and calls bindViews, which calls setupViews; that posts the first
 * loadTodayMatches call, and each swipe-to-refresh repeats it through onRefresh. One matches list
 * is shared by the adapter, the response parser and the click handler. It is cleared before each
 * reload and filled from the JSON reply, so row positions always index into it.
 */
package com.minonor.tyagi.fifadream11client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.minonor.tyagi.fifadream11client.Activity.MainActivity;
import com.minonor.tyagi.fifadream11client.App.MyApplication;
import com.minonor.tyagi.fifadream11client.R;
import com.minonor.tyagi.fifadream11client.adapter.MatchAdapter;
import com.minonor.tyagi.fifadream11client.api.ApiConstants;
import com.minonor.tyagi.fifadream11client.listener.RecyclerItemClickListener;
import com.minonor.tyagi.fifadream11client.model.MatchData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment for the matches
 */
public class MatchListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onAttach, which runs before onCreateView; used as the context for toasts and the
     * layout manager.
     */
    protected FragmentActivity activity;
    View rootView;
    /**
     * UI element which notifies the user regarding the match
     */
    TextView noDataText;
    /**
     * Animation object
     */
    LottieAnimationView animationView;
    /**
     * main recycler view which shows matches
     */
    RecyclerView recyclerView;
    /**
     * Adapter for find the number of data and their details
     */
    RecyclerView.Adapter adapter;
    /**
     * layout managerto manage the layout
     */
    RecyclerView.LayoutManager layoutManager;

    ArrayList<MatchData> matches;
    MatchData match;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * to return the string form of the date in yyyy-mm-dd
     */
    public static String formatDate(Date date) {
        // "MM" is the month and "mm" would be minutes, so the pattern gives a four-digit year and
        // a two-digit month and day, separated by dashes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * to request for todays match information
     * The method sends the date in the string format as a post parameter to the server,
     * and in reply the information of the matches are shared
     */
    private void loadTodayMatches() {
        // The date is taken once, when the request is built, so getParams sends this same day
        // however many times it is called.
        final Date date = new Date();
        swipeRefresh.setRefreshing(true);
        // The reply must be a JSON object with a status under ApiConstants.RESPONSE_KEY, an
        // "error" flag given as text, and a "data" array of match objects.
        StringRequest matchRequest = new StringRequest(Request.Method.POST, ApiConstants.TODAY_MATCHES_URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("todaysmatchList", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Both values are compared as strings, so the flag must be the text "False".
                    // getString throws JSONException when a key is absent, and the catch below
                    // handles that.
                    if (jsonObject.getString(ApiConstants.RESPONSE_KEY).equals("Success") && jsonObject.getString("error").equals("False")) {
                        swipeRefresh.setRefreshing(false);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        // An empty "data" array means the request worked but no match is
                        // scheduled, so the message view replaces the list.
                        if (jsonArray.length() == 0) {
                            showEmptyMessage("There will be no match today");
                            Toast.makeText(getContext(), "No Match today", Toast.LENGTH_SHORT).show();
                        } else {
                            // The list is cleared before adding rows, so a repeated reply replaces
                            // the old matches instead of appending to them.
                            matches.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject match = jsonArray.getJSONObject(i);
                                // Each match object needs all eleven string keys. If any one is
                                // missing, getString throws and the whole reply goes to the error
                                // branch, with no partial list shown.
                                MatchData matchData = new MatchData(
                                        match.getString("team_A_icon"),
                                        match.getString("team_B_icon"),
                                        match.getString("team_A"),
                                        match.getString("team_B"),
                                        match.getString("timing"),
                                        match.getString("match_id"),
                                        match.getString("stadiumName"),
                                        match.getString("keyPlayersList"),
                                        match.getString("prediction_teamOne_url"),
                                        match.getString("prediction_teamTwo_url"),
                                        match.getString("stadiumBackground_url"));

                                matches.add(matchData);
                            }
                            // This is reached only when the array was non-empty, so index 0
                            // exists.
                            System.out.println("Value" + matches.get(0).getMatchId());
                            adapter.notifyDataSetChanged();
                            // showMatches builds a new adapter over the same matches list, so the
                            // adapter field and the RecyclerView point at the new instance from
                            // here on.
                            showMatches();
                        }
                        swipeRefresh.setRefreshing(false);
                    } else if (jsonObject.getString(ApiConstants.RESPONSE_KEY).equals("No response") && jsonObject.getString("error").equals("True")) {
                        swipeRefresh.setRefreshing(false);
                        showEmptyMessage("No match will be played today");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON problem, whether a malformed body or a missing key, ends here. The
                    // spinner stops and the user is asked to refresh.
                    Toast.makeText(activity, "Ooops!,some error Problem", Toast.LENGTH_LONG).show();
                    swipeRefresh.setRefreshing(false);
                    showEmptyMessage("technical issue,refresh page now");
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Volley calls this for network failures and error status codes. showError uses
                // the no-internet animation rather than the ball.
                swipeRefresh.setRefreshing(false);
                Toast.makeText(activity, "Ooops!,Internet Connection Problem", Toast.LENGTH_LONG).show();
                showError("Ooops!,Internet Connection Problem");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The server receives one form field whose value is the text of a JSON object, for
                // example todayMatchRequest={"match_date":"<yyyy-MM-dd>"}.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.accumulate("match_date", formatDate(date));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Map<String, String> params = new HashMap<>();
                params.put("todayMatchRequest", jsonObject.toString());
                Log.d("todaysmatch", params.toString());
                return params;
            }
        };
        // The non-empty tag is kept by addToRequestQueue, so these requests can be found on the
        // queue by "todayMatchRequest".
        MyApplication.getInstance().addToRequestQueue(matchRequest, "todayMatchRequest");
    }

    /**
     * to show the matches in the recycler view
     */
    private void showMatches() {
        recyclerView.setVisibility(View.VISIBLE);
        adapter = new MatchAdapter(getActivity(), matches);
        recyclerView.setAdapter(adapter);
    }

    /**
     * to bind the views
     */
    private void bindViews() {
        noDataText = rootView.findViewById(R.id.noDataTextView);
        animationView = rootView.findViewById(R.id.animation_view);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefresh = rootView.findViewById(R.id.swipe);
        // A fresh list is made each time the view is created. The adapter, the parser and the
        // click handler all work on this single instance.
        matches = new ArrayList<>();
        match = new MatchData();
        setupViews();
    }

    private void showEmptyMessage(String message) {
        // The list is hidden and the message and looping animation are shown in its place.
        // onRefresh undoes this.
        recyclerView.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
        animationView.setAnimation("ball.json");
        playAnimation(animationView);

    }

    /**
     * This expects bindViews to have set every view field first, because each line below
     * dereferences one.
     */
    private void setupViews() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MatchAdapter(getActivity(), matches);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(this);
        // Posting delays the first load until the SwipeRefreshLayout is laid out, so its spinner
        // can be shown when the load starts.
        swipeRefresh.post(new Runnable() {
                              @Override
                              public void run() {
                                  swipeRefresh.setRefreshing(true);
                                  matches.clear();
                                  loadTodayMatches();
                              }
                          }
        );
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), recyclerView, new RecyclerItemClickListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // NO_POSITION is ignored, so only a real row opens anything.
                if (position != RecyclerView.NO_POSITION) {
                    // The position comes from the RecyclerView and indexes the shared matches
                    // list, which matches what the adapter is drawing.
                    MatchData matchData = matches.get(position);
                    // details are opened only when the match already has its information
                    if(matchData.getMatchInfo()!=null) {
                        Intent intent = new Intent(getContext(), MainActivity.class);
                        // The whole MatchData is passed as the extra "data", so MainActivity
                        // receives the selected match.
                        intent.putExtra("data", matchData);
                        startActivity(intent);
                    } else {

                        Toast.makeText(getContext(), "Information for this match will updated soon. Stay tuned!", Toast.LENGTH_SHORT).show();

                    }
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    /**
     * This does the same view swap as showEmptyMessage, with a different animation asset for
     * connection failures.
     */
    private void showError(String message) {
        recyclerView.setVisibility(View.GONE);
        animationView.setVisibility(View.VISIBLE);
        noDataText.setText(message);
        noDataText.setVisibility(View.VISIBLE);
        animationView.setAnimation("no_internet.json");
        playAnimation(animationView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_main_menu, container, false);
        bindViews();

        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This cast throws ClassCastException unless the host activity is a FragmentActivity.
        this.activity = (FragmentActivity) activity;
    }

    /**
     * Method to play animation
     */
    public void playAnimation(View view) {
        // This acts on the animationView field and loops it until the view is hidden again.
        animationView.loop(true);
        animationView.playAnimation();
    }

    @Override
    public void onRefresh() {
        // The list view state is restored before reloading, so a later successful reply shows rows
        // instead of the old message.
        recyclerView.setVisibility(View.VISIBLE);
        animationView.setVisibility(View.GONE);
        noDataText.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(true);
        // The list is cleared and the adapter notified before the request is sent, so stale rows
        // disappear while the new data loads.
        matches.clear();
        adapter.notifyDataSetChanged();
        loadTodayMatches();
    }
}
