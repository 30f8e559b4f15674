/*
 * Plain holder of five string values (id, username, intro, no, avatar) with getters and setters.
 * Nothing here checks or converts them, so any value left unset stays null.
 */
package com.lc.model.bean;

public class FollowBean {
    private String id;
    private String username;
    private String intro;
    private String no;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
