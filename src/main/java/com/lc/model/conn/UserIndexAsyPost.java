/*
 * Fetches one member's profile and maps it into UserIndexInfo. Two ids are set through chained
 * setters, and act is fixed to Conn.USER_INDEX. parser converts a successful reply with fastjson,
 * or stores the server message in TOAST and returns null. DataBean holds the profile as flat
 * fields plus four nested parts: basic_info, attr_list entries with a num, and style_list and
 * type_list, which share one type. Every scalar value is kept as a String, so nothing here checks
 * formats or ranges.
 */
package com.lc.model.conn;

import com.alibaba.fastjson.JSON;
import com.lc.model.utils.MyUtils;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.List;

/**
 * Profile of userId as seen by uid.
 */
@HttpInlet(Conn.Member)
public class UserIndexAsyPost extends BaseAsyPost<UserIndexAsyPost.UserIndexInfo> {
    public String act = Conn.USER_INDEX;

    /**
     * userId and uid are separate values. Both stay null until their setters are called, and
     * nothing here checks that either was set.
     */
    public String userId;

    public String uid;

    /**
     * Each setter returns this, so both ids fit in one chain, e.g. new
     * UserIndexAsyPost(back).setUserId(a).setUid(b).
     */
    public UserIndexAsyPost setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public UserIndexAsyPost setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public UserIndexAsyPost(AsyCallBack<UserIndexInfo> back) {
        super(back);
    }

    @Override
    protected UserIndexInfo parser(JSONObject data) {
        // optString never returns null, so the comparison cannot throw even when success is
        // missing.
        if (data.optString("success").equals(MyUtils.NET_SUCCESS)) {
            return JSON.parseObject(data.toString(), UserIndexInfo.class);
        } else {
            // On failure TOAST takes the message key's text, or an empty string when that key is
            // absent, and the result is null.
            TOAST = data.optString("message");
        }
        return null;
    }

    /**
     * Mirrors the reply's top level. data stays null when the reply omits it, so callers check it
     * before reading the profile.
     */
    public static class UserIndexInfo {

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
         * Every profile field is a String, so any value used as a number has to be parsed by the
         * caller. For example, Integer.parseInt("12") gives 12, while an empty or null string
         * throws NumberFormatException.
         */
        public static class DataBean {

            private String avatar;
            private String username;
            /**
             * Kept as whatever text the server sends; this class defines no codes for it.
             */
            private String sex;
            private String intro;
            private String country;
            private String city;
            private String MSN;
            private String telephone;
            private String no;
            private String follow;
            private String fans;
            private String like;
            /**
             * is_follow and is_defriend are kept as the server's raw text, not converted to
             * booleans, so callers compare the strings themselves.
             */
            private String is_follow;
            private String is_defriend;
            /**
             * people_check, like model_state and flag below, is left as raw text; this class has
             * no mapping for any of them.
             */
            private String people_check;
            private String picurl;
            private String video_member;
            private String pic_member;
            private String message_num;
            private String company;
            private String award_intro;
            /**
             * A plain string, separate from the structured basic_info object below; the two are
             * filled from different keys.
             */
            private String basic;
            private String work_intro;
            private String model_state;
            private String flag;
            /**
             * Stays null when the reply has no basic_info key.
             */
            private BasicInfoBean basic_info;
            /**
             * These lists have no initializer, so each is null, not empty, when its key is
             * missing.
             */
            private List<AttrBean> attr_list;
            private List<StyleListBean> style_list;
            /**
             * Reuses StyleListBean, so its entries carry only id and classname, the same as
             * style_list.
             */
            private List<StyleListBean> type_list;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getCountry() {
                return country;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getMSN() {
                return MSN;
            }

            public void setMSN(String MSN) {
                this.MSN = MSN;
            }

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }

            public String getNo() {
                return no;
            }

            public void setNo(String no) {
                this.no = no;
            }

            public String getFollow() {
                return follow;
            }

            public void setFollow(String follow) {
                this.follow = follow;
            }

            public String getFans() {
                return fans;
            }

            public void setFans(String fans) {
                this.fans = fans;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public String getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(String is_follow) {
                this.is_follow = is_follow;
            }

            public String getIs_defriend() {
                return is_defriend;
            }

            public void setIs_defriend(String is_defriend) {
                this.is_defriend = is_defriend;
            }

            public String getPeople_check() {
                return people_check;
            }

            public void setPeople_check(String people_check) {
                this.people_check = people_check;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getVideo_member() {
                return video_member;
            }

            public void setVideo_member(String video_member) {
                this.video_member = video_member;
            }

            public String getPic_member() {
                return pic_member;
            }

            public void setPic_member(String pic_member) {
                this.pic_member = pic_member;
            }

            public String getMessage_num() {
                return message_num;
            }

            public void setMessage_num(String message_num) {
                this.message_num = message_num;
            }

            public String getCompany() {
                return company;
            }

            public void setCompany(String company) {
                this.company = company;
            }

            public String getAward_intro() {
                return award_intro;
            }

            public void setAward_intro(String award_intro) {
                this.award_intro = award_intro;
            }

            public String getBasic() {
                return basic;
            }

            public void setBasic(String basic) {
                this.basic = basic;
            }

            public String getWork_intro() {
                return work_intro;
            }

            public void setWork_intro(String work_intro) {
                this.work_intro = work_intro;
            }

            public String getModel_state() {
                return model_state;
            }

            public void setModel_state(String model_state) {
                this.model_state = model_state;
            }

            public String getFlag() {
                return flag;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            /**
             * Returns the nested object itself, or null when basic_info was absent.
             */
            public BasicInfoBean getBasic_info() {
                return basic_info;
            }

            public void setBasic_info(BasicInfoBean basic_info) {
                this.basic_info = basic_info;
            }

            /**
             * Each list getter returns the stored list itself, not a copy, so edits made by a
             * caller change this bean.
             */
            public List<AttrBean> getAttr_list() {
                return attr_list;
            }

            public void setAttr_list(List<AttrBean> attr_list) {
                this.attr_list = attr_list;
            }

            public List<StyleListBean> getStyle_list() {
                return style_list;
            }

            public void setStyle_list(List<StyleListBean> style_list) {
                this.style_list = style_list;
            }

            public List<StyleListBean> getType_list() {
                return type_list;
            }

            public void setType_list(List<StyleListBean> type_list) {
                this.type_list = type_list;
            }

            /**
             * Body measurements and colours, each as the text sent; no units are attached or
             * converted here.
             */
            public static class BasicInfoBean {

                private String height;
                private String weight;
                private String chestline;
                private String waistline;
                private String hipline;
                private String shoe_size;
                private String eye_color;
                private String hair_color;

                public String getHeight() {
                    return height;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public String getWeight() {
                    return weight;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public String getChestline() {
                    return chestline;
                }

                public void setChestline(String chestline) {
                    this.chestline = chestline;
                }

                public String getWaistline() {
                    return waistline;
                }

                public void setWaistline(String waistline) {
                    this.waistline = waistline;
                }

                public String getHipline() {
                    return hipline;
                }

                public void setHipline(String hipline) {
                    this.hipline = hipline;
                }

                public String getShoe_size() {
                    return shoe_size;
                }

                public void setShoe_size(String shoe_size) {
                    this.shoe_size = shoe_size;
                }

                public String getEye_color() {
                    return eye_color;
                }

                public void setEye_color(String eye_color) {
                    this.eye_color = eye_color;
                }

                public String getHair_color() {
                    return hair_color;
                }

                public void setHair_color(String hair_color) {
                    this.hair_color = hair_color;
                }
            }

            /**
             * Like StyleListBean but with an extra num kept as text. An entry without num leaves
             * that field null.
             */
            public static class AttrBean {

                private String id;
                private String classname;
                private String num;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getClassname() {
                    return classname;
                }

                public void setClassname(String classname) {
                    this.classname = classname;
                }

                public String getNum() {
                    return num;
                }

                public void setNum(String num) {
                    this.num = num;
                }
            }

            /**
             * Holds only id and classname. It is shared by style_list and type_list, so a change
             * here alters both lists.
             */
            public static class StyleListBean {

                private String id;
                private String classname;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getClassname() {
                    return classname;
                }

                public void setClassname(String classname) {
                    this.classname = classname;
                }
            }
        }
    }
}
