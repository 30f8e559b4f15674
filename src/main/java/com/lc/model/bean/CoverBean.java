/*
 * Plain holder of five string values tied to a user id, set and read through getters and setters.
 * Nothing here checks or converts them, so any value left unset stays null.
 */
package com.lc.model.bean;

public class CoverBean {
    private String uid;
    private String username;
    private String intro;
    private String pic;
    private String url;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
