/*
 * Requests the area list and maps it into a three-level tree. UserAreaListInfo holds the groups,
 * and each DataBean has a name and a list of ListBean entries with id and classname. The request
 * has no parameter beyond act, fixed to Conn.Area, and successParer converts the reply with
 * fastjson. Each level implements Parcelable: it writes its fields in one order and reads them
 * back in the same order in its Parcel constructor. The nested CREATOR fields let readTypedList
 * rebuild the lists.
 */
package com.lc.model.conn;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.zcx.helper.http.AsyCallBack;
import com.zcx.helper.http.note.HttpInlet;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区列表: groups (the side bar's marks) with their cities. The reply is stored as JSON and passed on in a Bundle.
 */
@HttpInlet(Conn.Member)
public class UserAreaListAsyPost extends BaseAsyPost<UserAreaListAsyPost.UserAreaListInfo> {
    public String act = Conn.Area;//方法

    public UserAreaListAsyPost(AsyCallBack<UserAreaListInfo> asyCallBack) {
        super(asyCallBack);
    }

    @Override
    protected UserAreaListInfo successParer(JSONObject jsonObject) {
        return JSON.parseObject(jsonObject.toString(), UserAreaListInfo.class);
    }

    public static class UserAreaListInfo implements Parcelable {
        private String success;
        private String message;
        /**
         * Initialised to an empty list because the Parcel constructor hands this list to
         * readTypedList, which fills the list it is given. fastjson replaces the list through
         * setData when the reply has a data key.
         */
        private List<DataBean> data = new ArrayList<>();

        public UserAreaListInfo() {
        }

        /**
         * Reads in the same order writeToParcel writes: success, message, then the list. Changing
         * one side without the other corrupts every field that follows.
         */
        protected UserAreaListInfo(Parcel in) {
            success = in.readString();
            message = in.readString();
            in.readTypedList(data, DataBean.CREATOR);
        }

        /**
         * Android looks up this static field to rebuild the object from a Parcel; newArray
         * supplies typed arrays of the requested size.
         */
        public static final Creator<UserAreaListInfo> CREATOR = new Creator<UserAreaListInfo>() {
            @Override
            public UserAreaListInfo createFromParcel(Parcel in) {
                return new UserAreaListInfo(in);
            }

            @Override
            public UserAreaListInfo[] newArray(int size) {
                return new UserAreaListInfo[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0 because no field holds a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList calls each DataBean's writeToParcel, so the whole tree is flattened
            // from here.
            dest.writeString(success);
            dest.writeString(message);
            dest.writeTypedList(data);
        }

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

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Parcelable {
            private String name;
            /**
             * Needs the initializer for the same reason as data above: readTypedList in the Parcel
             * constructor fills a non-null list.
             */
            private List<ListBean> list = new ArrayList<>();

            public DataBean() {
            }

            protected DataBean(Parcel in) {
                name = in.readString();
                // Uses ListBean.CREATOR, which must match the type that writeTypedList(list)
                // writes below.
                in.readTypedList(list, ListBean.CREATOR);
            }

            public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
                @Override
                public DataBean createFromParcel(Parcel in) {
                    return new DataBean(in);
                }

                @Override
                public DataBean[] newArray(int size) {
                    return new DataBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(name);
                dest.writeTypedList(list);
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * A leaf holding two strings, written and read in the order id, then classname.
             */
            public static class ListBean implements Parcelable {
                private String id;
                private String classname;

                public ListBean() {
                }

                protected ListBean(Parcel in) {
                    id = in.readString();
                    classname = in.readString();
                }

                public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                    @Override
                    public ListBean createFromParcel(Parcel in) {
                        return new ListBean(in);
                    }

                    @Override
                    public ListBean[] newArray(int size) {
                        return new ListBean[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(classname);
                }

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
