/*
 * Holds one process-wide Volley RequestQueue and ImageLoader, reached through getInstance. The
 * first getInstance call creates the instance under double-checked locking on a volatile field,
 * and its context is kept in a static field that later calls do not replace. The queue gets a disk
 * cache in the context's cache directory and starts at once, so requests added later are
 * dispatched. JSON requests carry a tag so cancelAllRequests can drop all requests made with that
 * tag.
 */
package com.syvovik.indaus2016.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvovik.app1.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkHandler {
private static Context sContext;
/**
 * Volatile so a thread that sees a non-null value also sees a fully built instance in the
 * double-checked getInstance.
 */
private static volatile NetworkHandler sNetworkHandler;
private ImageLoader mImageLoader;
private RequestQueue mRequestQueue;

private NetworkHandler(Context context) {
    sContext = context;
    // Creating the queue here means it is built and started before any request or image-loader
    // call.
    mRequestQueue = getRequestQueue();
}

public static NetworkHandler getInstance(Context context) {
    if (sNetworkHandler == null) {
        synchronized (NetworkHandler.class) {
            if (sNetworkHandler == null) {
                sNetworkHandler = new NetworkHandler(context);
            }
        }
    }
    return sNetworkHandler;
}

public RequestQueue getRequestQueue() {
    if (mRequestQueue == null) {
        // 1024 * 1024 * 20 is 20,971,520 bytes.
        int DISK_CACHE_SIZE = 1024 * 1024 * 20; //20MB
        Cache diskCache = new DiskBasedCache(sContext.getCacheDir(), DISK_CACHE_SIZE);

        Network network = new BasicNetwork(new HurlStack());

        // The last argument is the number of network dispatcher threads that run requests at the
        // same time.
        mRequestQueue = new RequestQueue(diskCache, network, 5);
        mRequestQueue.start();
    }
    return mRequestQueue;
}

public ImageLoader getImageLoader() {
    if (mImageLoader == null) {
        mImageLoader = new ImageLoader(mRequestQueue,
                new ImageLoader.ImageCache() {
                    private final LruCache<String, Bitmap>
                            mCache = new LruCache<>(20);

                    public void putBitmap(String url, Bitmap bitmap) {
                        mCache.put(url, bitmap);
                    }

                    public Bitmap getBitmap(String url) {
                        return mCache.get(url);
                    }
                });
    }
    return mImageLoader;
}

public void makeJsonArrayRequest(
        int method,
        String url,
        JSONArray jsonRequest,
        Response.Listener<JSONArray> listener,
        Response.ErrorListener errorListener,
        String requestTag) {

    JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(
            method,
            url,
            jsonRequest,
            listener,
            errorListener);

    if ((mRequestQueue == null) || (jsonArrayRequest == null)) {
        Util.logV("request object is null");
        return;
    }
    // The tag is what cancelAllRequests matches against.
    jsonArrayRequest.setTag(requestTag);
    mRequestQueue.add(jsonArrayRequest);

    Util.logV("request is added into queue");
}

public void makeJsonObjectRequest(
        int method,
        String url,
        JSONObject jsonRequest,
        Response.Listener<JSONObject> listener,
        Response.ErrorListener errorListener,
        String requestTag) {

    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
            method,
            url,
            jsonRequest,
            listener,
            errorListener);

    jsonObjectRequest.setTag(requestTag);

    if (mRequestQueue != null) {
        mRequestQueue.add(jsonObjectRequest);
    }
}

/**
 * Cancels every queued or running request whose tag equals requestTag.
 */
public void cancelAllRequests(String requestTag) {
    if (mRequestQueue != null) {
        mRequestQueue.cancelAll(requestTag);
    }
}
}
