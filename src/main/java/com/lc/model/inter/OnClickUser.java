/*
 * Single-method callback that hands over a user id string.
 */
package com.lc.model.inter;

public interface OnClickUser {
    void onClickUser(String uid);
}
