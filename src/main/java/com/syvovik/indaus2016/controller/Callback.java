/*
 * Declares three no-argument hooks, for response, success and failure, that implementers supply.
 */
package com.syvovik.indaus2016.controller;

public interface Callback {
    public void onResponse();
    public void onSuccess ();
    public void onFailure();

}
