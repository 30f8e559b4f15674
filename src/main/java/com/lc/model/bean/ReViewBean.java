/*
 * Plain holder for one review entry: six String fields with matching getters and setters. The
 * notice entries of GeneralizeListAsyPost carry a list of these.
 */
package com.lc.model.bean;

public class ReViewBean {
    /**
     * id, nid, nuid and uid are separate ids kept as text. Nothing here checks or links them.
     */
    private String id;
    private String nid;
    private String nuid;
    private String uid;
    private String username;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNid() {
        return nid;
    }

    public void setNid(String nid) {
        this.nid = nid;
    }

    public String getNuid() {
        return nuid;
    }

    public void setNuid(String nuid) {
        this.nuid = nuid;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
