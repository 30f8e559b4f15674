package com.lc.model.inter;

public interface OnGetUserDataCallBack {
    void getUserInfo(String userId, String userName, String username, String icon, String intro);
}
