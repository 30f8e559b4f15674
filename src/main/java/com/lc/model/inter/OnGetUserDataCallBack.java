/*
 * Receives five user profile values, all as strings, in one call.
 */
package com.lc.model.inter;

public interface OnGetUserDataCallBack {
    void getUserInfo(String like, String follow, String fans, String isFollow, String picurl);
}
