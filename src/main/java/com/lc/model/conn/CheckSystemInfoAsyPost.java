/*
 * Fetches system configuration from the web_config.php endpoint with act Conn.SYSTEM_INFO; no user
 * id or other parameter is sent. On success the parser deserializes the full response into
 * SystemInfo, whose data object holds two price strings plus image and video version and login
 * values. On failure it sets TOAST to the server message and returns null. On success TOAST is
 * left untouched.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

/**
 * Uses Conn.Web_Config instead of Conn.Member, unlike the other requests in this package that
 * carry a user id.
 */
@HttpInlet(Conn.Web_Config)
public class CheckSystemInfoAsyPost extends BaseAsyPost<CheckSystemInfoAsyPost.SystemInfo> {
    /**
     * The only request field; its value is "check_video".
     */
    public String act = Conn.SYSTEM_INFO;//方法

    public CheckSystemInfoAsyPost(AsyCallBack<SystemInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected SystemInfo parser(JSONObject jsonObject) {
        SystemInfo systemInfo = null;
        // optString returns an empty string for a missing key, so a response without success takes
        // the failure branch.
        if (jsonObject.optString("success").equals(MyUtils.NET_SUCCESS)) {
            systemInfo = JSON.parseObject(jsonObject.toString(), SystemInfo.class);
        } else {
            TOAST = jsonObject.optString("message");
        }
        return systemInfo;
    }

    public static class SystemInfo {

        private String success;
        private String message;
        private DataBean data;

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Every configuration value, prices included, is a string, so any numeric use needs
         * parsing, and a value that fails to parse has to be handled by the caller.
         */
        public static class DataBean {
            private String cfg_price;
            private String cfg_price_sell;
            private String image_version;
            private String video_version;
            private String image_login;
            private String video_login;

            public String getVideo_login() {
                return video_login;
            }

            public void setVideo_login(String video_login) {
                this.video_login = video_login;
            }

            public String getImage_login() {
                return image_login;
            }

            public void setImage_login(String image_login) {
                this.image_login = image_login;
            }

            public String getVideo_version() {
                return video_version;
            }

            public void setVideo_version(String video_version) {
                this.video_version = video_version;
            }

            public String getImage_version() {
                return image_version;
            }

            public void setImage_version(String image_version) {
                this.image_version = image_version;
            }

            public String getCfg_price_sell() {
                return cfg_price_sell;
            }

            public void setCfg_price_sell(String cfg_price_sell) {
                this.cfg_price_sell = cfg_price_sell;
            }

            public String getCfg_price() {
                return cfg_price;
            }

            public void setCfg_price(String cfg_price) {
                this.cfg_price = cfg_price;
            }
        }
    }
}
