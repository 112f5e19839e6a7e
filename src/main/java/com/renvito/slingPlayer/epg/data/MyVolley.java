package com.renvito.slingPlayer.epg.data;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.renvito.slingPlayer.epg.rest.Device;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import com.android.volley.toolbox.BasicNetwork;

/**
 * MyVolley object to initialize RequestQueue with our own network Queue.
 * The queue gets a network built on an HttpStack and a disk cache, and its
 * network dispatcher threads are started. If no stack is given, a HurlStack
 * is used.
 */
public class MyVolley {
    /** Default on-disk cache directory. */
    private static final String DEFAULT_CACHE_DIR = "volley";
    private static RequestQueue mRequestQueue;
    private static boolean mEnableProxy;
    private static String mProxyIpAddress = "";
    private static OkHttpClient okHttpClient;

    private static int numThreads;
    static {
        numThreads = 4;
    }

    /**
     * Singleton constructor
     */
    private MyVolley() {
    }

    /**
     * getOkHttpClient: returns OKHttpClient object
     * @return OkHttpClient instance
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (null == okHttpClient) {
            final Dispatcher dispatcher = new Dispatcher();
            dispatcher.setMaxRequests(numThreads);
            dispatcher.setMaxRequestsPerHost(numThreads);
            okHttpClient = new OkHttpClient();
            okHttpClient = new OkHttpClient.Builder().dispatcher(dispatcher).connectionPool(new ConnectionPool(numThreads, 5 * 60 * 1000, TimeUnit.MILLISECONDS)).cache(null).build();
        }

        return okHttpClient;
    }

    /**
     * getProxyAddress: returns the ip address of proxy.
     * @return String ip address of proxy
     */
    public static String getProxyAddress() {
        return mProxyIpAddress;
    }

    /**
     * getRequestQueue: returns the request queue
     * @return RequestQueue
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    /**
     * init: initialize the custom request queue that we created.
     * Could found in {@link #getRequestQueue(Context ctx, HttpStack stack, int maxCacheSize)}
     *
     * The queue is made and started once; later calls keep it.
     *
     * @param ctx Context to use for creating the cache dir.
     */
    public static synchronized void init(Context ctx) {
        if (mRequestQueue != null) {
            return;
        }
        if (mEnableProxy) {
            mRequestQueue = getRequestQueue(ctx, new ProxiedHurlStack(mProxyIpAddress), -1);
        } else {
            mRequestQueue = getRequestQueue(ctx, new OkHttpStack(), -1);
        }
    }

    /**
     * isProxyEnabled: check enable proxy
     * @return boolean true/false
     */
    public static boolean isProxyEnabled() {
        return mEnableProxy;
    }

    /**
     * setEnableProxy: sets whether the first init() routes requests through the proxy.
     * @param enable true to use the proxy
     */
    public static void setEnableProxy(boolean enable) {
        MyVolley.mEnableProxy = enable;
    }

    /**
     * setProxyAddress: sets the ip address of the proxy.
     * @param proxyAddress ip address of proxy
     */
    public static void setProxyAddress(String proxyAddress) {
        MyVolley.mProxyIpAddress = proxyAddress;
    }

    /**
     * Creates a default instance of the worker pool and calls {@link RequestQueue#start()} on it. Create our custom request queue
     *
     * @param context A {@link Context} to use for creating the cache dir.
     * @param stack An {@link HttpStack} to use for the network, or null for default.
     * @param maxCacheSizeInBytes to set the maxCacheSize. -1 equals default size
     * @return A started {@link RequestQueue} instance.
     */
    public static RequestQueue getRequestQueue(Context context, HttpStack stack, int maxCacheSizeInBytes) {
        File cacheDir = new File(context.getCacheDir(), DEFAULT_CACHE_DIR);

        if (stack == null) {
            stack = new HurlStack();
        }

        Network network = new BasicNetwork(stack);
        RequestQueue queue;

        // use 4 network dispatcher threads, or 2 on single-core devices
        numThreads = 4;
        if (Device.getNumberOfCores() == 1) {
            numThreads = 2;
        }

        if (maxCacheSizeInBytes <= -1) {
            queue = new MyVolleyRequestQueue(new DiskBasedCache(cacheDir), network, numThreads);
        } else {
            queue = new MyVolleyRequestQueue(new DiskBasedCache(cacheDir, maxCacheSizeInBytes), network, numThreads);
        }

        queue.start();

        return queue;
    }

    /**
     * MyVolleyRequestQueue defines a custom request queue
     */
    public static class MyVolleyRequestQueue extends RequestQueue {
        int requestsInQueue = 0;
        RequestFinishedListener requestFinishedListener;

        /**
         * Creates the worker pool. Processing will not begin until {@link #start()} is called.
         *
         * @param cache A Cache to use for persisting responses to disk
         * @param network A Network interface for performing HTTP requests
         * @param threadPoolSize Number of network dispatcher threads to create
         */
        public MyVolleyRequestQueue(Cache cache, Network network, int threadPoolSize) {
            super(cache, network, threadPoolSize);

            requestFinishedListener = new RequestFinishedListener<Object>() {
                @Override
                public void onRequestFinished(Request<Object> request) {
                    synchronized (MyVolleyRequestQueue.this) {
                        requestsInQueue--;
                    }
                }
            };
            addRequestFinishedListener(requestFinishedListener);
        }

        /**
         * Adds a Request to the dispatch queue.
         *
         * @param request The request to service
         * @return The passed-in request
         */
        @Override
        public <T> Request<T> add(Request<T> request) {
            synchronized (this) {
                requestsInQueue++;
            }

            // Tag the request as belonging to this queue and add it to the set of current requests.
            return super.add(request);
        }

        /**
         * @return requestsInQueue
         * no. of requests in Queue
         */
        public int getRequestsInQueue() {
            synchronized (this) {
                return requestsInQueue;
            }
        }
    }
}
