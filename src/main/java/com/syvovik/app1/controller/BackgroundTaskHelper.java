/*
 * Fetches one of three fixed URLs with Volley through NetworkHandler and stores what comes back.
 * run() sends a JSON object request for the fixtures and team/player URLs and a JSON array request
 * for the score API, passing this object as both listeners. onResponse turns the response into a
 * string, calls the callback's onResponse, hands the string to SchedulerDAO for the fixtures or
 * teams URL, then calls onSuccess; score responses are only logged. Network errors and the parse
 * exceptions from storage go to onFailure. Any other URL makes run() send no request.
 */
package com.syvovik.app1.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvovik.app1.model.SchedulerDAO;
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundTaskHelper implements  Runnable,Response.Listener,Response.ErrorListener{
    /**
     * onResponse fires when data arrives and before it is stored, onSuccess after storage, and
     * onFailure on a network error or a storage parse exception.
     */
    public interface Callback{
        public void onResponse();
        public void onSuccess ();
        public void onFailure ();
    }

    Context mContext;
    String mUrl;
    /**
     * Must be set, by the four-argument constructor or setListener, before a response arrives,
     * because every listener method calls it directly.
     */
    Callback mCallback;
    String mRequestTag;
    public  BackgroundTaskHelper(String url, Context context,String request_tag){
        mContext=context;
        mUrl=url;
        mRequestTag=request_tag;
        System.out.println("Received url : "+mUrl);
        Util.logV("Received url : "+mUrl);
    }
    public  BackgroundTaskHelper(String url, Context context, String request_tag, Callback callback){
        mContext=context;
        mUrl=url;
        mRequestTag=request_tag;
        mCallback=callback;
        System.out.println("Received url : "+mUrl);
        Util.logV("Received url : "+mUrl);
    }

    public void setListener( Callback callback){
        mCallback=callback;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        Util.logE("BackgroundTaskExecutor : onErrorResponse"+error.getMessage());
        mCallback.onFailure();
    }

    @Override
    public void onResponse(Object response) {
        try {
            String responseStr;
            // The cast must match the request kind run() chose: an array for the score API, an
            // object for every other URL.
            if(mUrl.equals(Constants.CRICKET_SCORE_API)){
                JSONArray jsonArray_response=(JSONArray)response;
                responseStr=jsonArray_response.toString();
            }
            else{
                JSONObject jsonobj_response=(JSONObject)response;
                responseStr=jsonobj_response.toString();
            }

            Util.logV("BackgroundTaskExecutor : url : "+mUrl+" onResponse : "+responseStr);
            mCallback.onResponse();
            // URLs are matched by string equality against the Constants values, in the same order
            // as in run().
            if(mUrl.equals(Constants.ALL_FIXTURES_URL)){
                SchedulerDAO.insertFixturesIntoDB(mContext,responseStr);
            }
            else if(mUrl.equals(Constants.TEAMS_PLAYERS_DETAILS_URL)){
                SchedulerDAO.insertTeamsAndPlayersIntoDB(mContext, responseStr);
            }
            else if(mUrl.equals(Constants.CRICKET_SCORE_API)){
            }
            mCallback.onSuccess();
        } catch (JSONException e) {
            e.printStackTrace();
            mCallback.onFailure();
        } catch (ParseException e) {
            e.printStackTrace();
            mCallback.onFailure();
        }

    }



    @Override
    public void run() {
        Util.logV("BackgroundTaskExecutor :do in backgroundurl : "+mUrl);
        // The fixtures and teams branches send the same object request; only the score API uses an
        // array request.
        if(mUrl.equals(Constants.ALL_FIXTURES_URL)) {

            NetworkHandler.getInstance(mContext.getApplicationContext()).makeJsonObjectRequest(Request.Method.GET, mUrl, null, this, this, mRequestTag);
        }
        else if(mUrl.equals(Constants.TEAMS_PLAYERS_DETAILS_URL)){
            NetworkHandler.getInstance(mContext.getApplicationContext()).makeJsonObjectRequest(Request.Method.GET, mUrl, null, this, this, mRequestTag);

        }
        else if(mUrl.equals(Constants.CRICKET_SCORE_API)){
            NetworkHandler.getInstance(mContext.getApplicationContext()).makeJsonArrayRequest(Request.Method.GET, mUrl, null, this, this, mRequestTag);
        }
    }
}
