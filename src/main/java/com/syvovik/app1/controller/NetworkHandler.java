/*
 * Keeps one process-wide Volley request queue and image loader, reached through getInstance. The
 * first call builds the queue on a disk cache in the app cache directory and a HurlStack network,
 * then starts it. The image loader is built on that same queue the first time it is asked for. The
 * request helpers tag each JSON request, so a caller can later drop every request sharing that tag
 * with cancelAllRequests.
 */
package com.syvovik.app1.controller;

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
import com.syvovik.app1.util.Constants;
import com.syvovik.app1.util.Util;

import org.json.JSONArray;
import org.json.JSONObject;

public class NetworkHandler {
	
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance to other
	 * threads.
	 */
	private static volatile NetworkHandler sNetworkHandler;
	
	private RequestQueue mRequestQueue;
	
	/**
	 * Set only by the constructor, so the first caller's context is kept and later getInstance
	 * calls ignore their argument.
	 */
	private static Context sContext;
	
	private ImageLoader mImageLoader;
	
	private NetworkHandler(Context context) {
		sContext = context;
		mRequestQueue = getRequestQueue();
	}
	
	public static NetworkHandler getInstance(Context context) {
		if(sNetworkHandler == null) {
			synchronized (NetworkHandler.class) {
				if(sNetworkHandler == null) {
					sNetworkHandler = new NetworkHandler(context);
				}
			}
		}
		return sNetworkHandler;
	}
	
	public RequestQueue getRequestQueue() {
		if(mRequestQueue == null) {
			// 20 MB disk cache
			Cache cache = new DiskBasedCache(sContext.getCacheDir(), Constants.CACHE_SIZE);
            Network network = new BasicNetwork(new HurlStack());
            mRequestQueue = new RequestQueue(cache, network, Constants.THREAD_POOL_SIZE);
            // The queue must be started before added requests are dispatched.
            mRequestQueue.start();
		}
		return mRequestQueue;
	}
	
	public ImageLoader getImageLoader() {
		if(mImageLoader == null) {
	        mImageLoader = new ImageLoader(mRequestQueue,
	                new ImageLoader.ImageCache() {
	                    // LruCache with the default sizeOf counts entries, so this limit caps the
	                    // number of bitmaps held, not their bytes.
	                    private final LruCache<String, Bitmap>
	                            mCache = new LruCache<String, Bitmap>(Constants.LRU_CACHE_IMAGE_LIMIT);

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
	
	public void makeJsonArrayRequest(int requestMethod, String url, JSONArray jsonObject, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener, String tag) {
		JsonArrayRequest request = new JsonArrayRequest(requestMethod, url, jsonObject, listener, errorListener);
		if(mRequestQueue != null && request != null) {
			request.setTag(tag);
			mRequestQueue.add(request);
			Util.logV("request is added into queue");
		}else {
			Util.logV("request object is null");
		}
	}
	
	public void makeJsonObjectRequest(int requestMethod, String url, JSONObject jsonObject, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener, String tag) {
		JsonObjectRequest request = new JsonObjectRequest(requestMethod, url, jsonObject, listener, errorListener);
		request.setTag(tag);
		if(mRequestQueue != null) {
			mRequestQueue.add(request);
		}
	}
	
	/**
	 * Cancels each queued or running request whose tag equals the given one, and Volley then
	 * delivers no response for them.
	 */
	public void cancelAllRequests(String tag) {
		if(mRequestQueue != null) {
			mRequestQueue.cancelAll(tag);
		}
	}
}
